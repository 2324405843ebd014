<?xml version="1.0" encoding="UTF-8"?>
<!-- Rewrites AAR res/values*/*.xml (written for aapt2) into something aapt v1 accepts. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <!-- android attrs that framework-res.apk (API 29) lacks but newer AARs reference -->
  <xsl:param name="newer-android-attrs" select="' lStar '"/>

  <!-- identity -->
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <!-- aapt2 short form <id name="x"/>  ->  <item type="id" name="x"/> -->
  <xsl:template match="/resources/id">
    <item type="id" name="{@name}"/>
  </xsl:template>

  <xsl:template match="declare-styleable/attr">
    <xsl:variable name="n" select="@name"/>
    <xsl:choose>
      <!-- the same attr twice in one styleable is an error in aapt v1 -->
      <xsl:when test="preceding-sibling::attr[@name = $n]"/>
      <!-- android: attrs newer than framework-res (API 29) -> local attr with the same R.styleable field name -->
      <xsl:when test="contains($newer-android-attrs, concat(' ', substring-after($n, 'android:'), ' '))">
        <attr name="android_{substring-after($n, 'android:')}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>
      </xsl:when>
      <!-- an android: attr may only be referenced, not given a format, in aapt v1 -->
      <xsl:when test="starts-with($n, 'android:')"><attr name="{$n}"/></xsl:when>
      <xsl:otherwise><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- aapt v1 takes no fraction (30%) in a dimen: declare it as an item of type dimen -->
  <xsl:template match="/resources/dimen[contains(., '%')]">
    <item type="dimen" name="{@name}" format="fraction"><xsl:value-of select="."/></item>
  </xsl:template>
</xsl:stylesheet>
