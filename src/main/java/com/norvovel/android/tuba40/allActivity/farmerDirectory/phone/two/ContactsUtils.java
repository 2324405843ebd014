package com.norvovel.android.tuba40.allActivity.farmerDirectory.phone.two;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.appContext.MyApp;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsUtils {

    /**
     * The order here fixes the cursor column positions, so changing it means updating the three
     * index constants below.
     */
    public final static String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
    };

    public final static int PHONES_DISPLAY_NAME_INDEX = 0;
    public final static int PHONES_NUMBER_INDEX = 1;
    public final static int SORT_KEY_PRIMARY_INDEX = 2;

    public static ArrayList<PassengerEntry> getPhoneContracts() {

        ArrayList<PassengerEntry> peoplesList = new ArrayList<>();

        // Rows come back ordered by sort_key and the list keeps that order; a null cursor yields
        // an empty list.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, "sort_key");

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                PassengerEntry people = new PassengerEntry();

                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                people.phone = phoneNumber;

                String sortKey = phoneCursor.getString(SORT_KEY_PRIMARY_INDEX);
                people.sortKey = getSortKey(sortKey);


                //得到手机号码
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // 判断是否含有国家码

                if (checkPhoneNumeberCountryCode(phoneNumber)) {
                    // A raw value such as +86 138... gets code 86; the check runs before trimming,
                    // so it sees the number as stored.
                    people.countryCode = "86";
                } else {
                    people.countryCode = "";
                }

                phoneNumber = trimPhoneNumber(phoneNumber);

                people.phone = phoneNumber;

                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                people.name = contactName;

                //将个人信息加入到当前的list 中
                peoplesList.add(people);
            }
            phoneCursor.close();
        }
        return peoplesList;
    }

    public static ArrayList<PassengerEntry> getSimContacts() {

        ArrayList<PassengerEntry> peoplesList = new ArrayList<>();

        // 联系人提供者的uri
        Uri simUri = Uri.parse("content://icc/adn");


        // Same projection and ordering as the phone table; the loop below repeats
        // getPhoneContracts step for step.
        Cursor simCursor = resolver.query(simUri, PHONES_PROJECTION, null, null, "sort_key");

        if (simCursor != null) {
            while (simCursor.moveToNext()) {

                PassengerEntry people = new PassengerEntry();

                String phoneNumber = simCursor.getString(PHONES_NUMBER_INDEX);

                people.phone = phoneNumber;

                String sortKey = simCursor.getString(SORT_KEY_PRIMARY_INDEX);
                people.sortKey = getSortKey(sortKey);

                //得到手机号码
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                if (checkPhoneNumeberCountryCode(phoneNumber)) {
                    people.countryCode = "86";
                } else {
                    people.countryCode = "";
                }

                phoneNumber = trimPhoneNumber(phoneNumber);

                people.phone = phoneNumber;

                //得到联系人名称
                String contactName = simCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                people.name = contactName;

                peoplesList.add(people);
            }

            simCursor.close();
        }

        return peoplesList;
    }

    //判断是否含有国家码，若有，返回true，否则，返回false
    public static boolean checkPhoneNumeberCountryCode(String phoneNumber) {
        // Null or empty input gives false rather than throwing.
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+86");
    }

    /**
     * Example: "+86 138-0000-0000" loses its spaces and hyphens to become "+8613800000000", then
     * the +86 prefix is cut, leaving "13800000000". A null argument would throw on trim, so
     * callers skip empty numbers first.
     */
    public static String trimPhoneNumber(String phoneNumber) {
        // 剔除空格和-符号
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.contains(" ")) {
            phoneNumber = phoneNumber.replaceAll(" ", "");
        }
        if (phoneNumber.contains("-")) {
            phoneNumber = phoneNumber.replaceAll("-", "");
        }

        if (phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3);
        }

        return phoneNumber;

    }

    public static boolean isNumeric(String str) {
        // The star lets an empty string match, so isNumeric("") returns true, while signs or
        // decimal points make it false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    // 取首字母作为分组键，非字母归入"#"
    private static String getSortKey(String sortKeyString) {
        if (StringUtils.isEmpty(sortKeyString))
            return "#";
        // Example: "wang" gives "W", while a key starting with a digit or a non-Latin character
        // falls into "#".
        String key = sortKeyString.substring(0, 1).toUpperCase();
        if (key.matches("[A-Z]")) {
            return key;
        } else {
            return "#";
        }
    }


    /**
     * Obtained once when the class is first initialised, so MyApp's context must already exist
     * before any method here runs.
     */
    public static ContentResolver resolver = MyApp.getAppContext().getContentResolver();
}
