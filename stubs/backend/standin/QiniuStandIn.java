/*
 * Stand-in for Qiniu's cloud storage, which the real, served qiniu-android-sdk uploads the app's
 * media to. That cloud can't be had here, and the SDK's hosts are fixed inside it (its AutoZone
 * asks https://uc.qbox.me/v2/query for the upload hosts, then form-uploads to https://<up host>/),
 * so this stands in where the SDK can be reached without changing it: as the proxy. The SDK's
 * okhttp client has no proxy of its own and so follows the JVM's https.proxyHost/https.proxyPort;
 * start() points them at an okhttp MockWebServer on 127.0.0.1 that accepts the CONNECT tunnel and
 * speaks TLS with a certificate made at start for Qiniu's host names, which the JVM is made to
 * trust through javax.net.ssl.trustStore (a trust store holding only it). Callers that leave the
 * SDK's https off upload over plain HTTP, so http.proxyHost/http.proxyPort point at a second,
 * plain one (the business server on 127.0.0.1 stays direct); hosts not Qiniu's get 404. It
 * answers the zone query with an up host, and a form upload (multipart token, key, file) with
 * {"key","hash"} once it has the file, which it keeps for the test to read. token(bucket) makes an upload token in
 * Qiniu's form (accessKey:sign:base64url(policy)), which the SDK checks before any network use.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

public class QiniuStandIn {

    /** The up host that the zone query names. */
    public static final String UP_HOST = "up.qiniup.com";
    private static final String[] HOSTS = {"uc.qbox.me", "*.qbox.me", "*.qiniup.com", "*.qiniu.com"};
    private static final char[] PASSWORD = "standin".toCharArray();

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer plain = new MockWebServer();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** An upload token for the bucket, in the form the SDK parses; the signature is not checked. */
    public static String token(String bucket) {
        String policy = "{\"scope\":\"" + bucket + "\",\"deadline\":2000000000}";
        return "ak:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** The TLS of the stand-in and the trust store that trusts it, made once (see start). */
    private static SSLContext context;
    private static File trustStore;

    private static synchronized void makeCertificate() throws Exception {
        if (context != null) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Certificate certificate = certificate(pair);

        KeyStore keys = KeyStore.getInstance("JKS");
        keys.load(null, null);
        keys.setKeyEntry("qiniu", pair.getPrivate(), PASSWORD, new Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, PASSWORD);
        // the first provider's TLS: under Robolectric that is Conscrypt, as for the SDK's client (the
        // JDK's own TLS then fails, its EC groups being made by Conscrypt)
        context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance("JKS");
        trusted.load(null, null);
        trusted.setCertificateEntry("qiniu", certificate);
        trustStore = File.createTempFile("qiniu-standin", ".jks");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, PASSWORD);
        }
    }

    /**
     * Starts the server and points the JVM's HTTPS proxy and trust store at it. The SDK builds the
     * client of its zone query once (AutoZone.autoZone, made with the first Configuration) and that
     * client keeps the trust of its time; so where other tests of the class reach the SDK first,
     * the stand-in starts in a @Before. The certificate is made once and serves all of them.
     */
    public void start() throws Exception {
        makeCertificate();
        server.useHttps(context.getSocketFactory(), true);
        server.setProtocolNegotiationEnabled(false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }

            @Override
            public MockResponse peek() {
                // each connection begins with the CONNECT of the tunnel, then TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        plain.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        plain.start(InetAddress.getByName("127.0.0.1"), 0);

        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    }

    public void shutdown() throws IOException {
        for (String property : new String[] {"https.proxyHost", "https.proxyPort", "http.proxyHost",
                "http.proxyPort", "javax.net.ssl.trustStore",
                "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
            System.clearProperty(property);
        }
        server.shutdown();
        plain.shutdown();
    }

    /** The file uploaded under this key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** The keys of the files uploaded so far. */
    public java.util.Set<String> keys() {
        return files.keySet();
    }

    private MockResponse answer(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        String host = String.valueOf(request.getHeader("Host")).replaceFirst(":\\d+$", "");
        if (!host.endsWith(".qbox.me") && !host.endsWith(".qiniup.com") && !host.endsWith(".qiniu.com")) {
            return new MockResponse().setResponseCode(404);
        }
        if (request.getPath().contains("/v2/query")) {
            String hosts = "{\"main\":[\"" + UP_HOST + "\"],\"backup\":[\"" + UP_HOST + "\"]}";
            return json(200, "{\"ttl\":86400,\"up\":{\"acc\":" + hosts + ",\"src\":" + hosts + ",\"old_acc\":"
                    + hosts + ",\"old_src\":" + hosts + "}}");
        }
        // Any token is taken here, with its scope, deadline and signature unread. Qiniu's upload
        // server rejects a token that fails those checks.
        if ("POST".equals(request.getMethod()) && host.equals(UP_HOST)) {
            return upload(request);
        }
        return json(200, "{}");
    }

    /** Reads the multipart form (token, key, file) and keeps the file under its key. */
    private MockResponse upload(RecordedRequest request) {
        String type = String.valueOf(request.getHeader("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headersEnd + 4, part.length() - 2);
            if (name.equals("key")) {
                key = content;
            } else if (name.equals("file")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (file == null) {
            return json(400, "{\"error\":\"file is missing\"}");
        }
        String hash = com.qiniu.android.utils.Etag.data(file);
        key = key == null ? hash : new String(key.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        // A key that already holds a file is overwritten here. Qiniu's server refuses that unless
        // the token's scope names the key.
        files.put(key, file);
        return json(200, "{\"key\":\"" + key + "\",\"hash\":\"" + hash + "\"}");
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", "standin" + System.nanoTime()).setBody(body);
    }

    /** A self-signed certificate for Qiniu's host names. */
    private static Certificate certificate(KeyPair pair) throws Exception {
        X500Name name = new X500Name("CN=Qiniu stand-in");
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption,
                DERNull.INSTANCE);
        GeneralName[] names = new GeneralName[HOSTS.length];
        for (int i = 0; i < HOSTS.length; i++) {
            names[i] = new GeneralName(GeneralName.dNSName, HOSTS[i]);
        }
        long now = System.currentTimeMillis();
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(now - 86_400_000L)));
        tbs.setEndDate(new Time(new Date(now + 86_400_000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        tbs.setSignature(algorithm);
        tbs.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(names)))));
        TBSCertificate certificate = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(certificate.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector parts = new ASN1EncodableVector();
        parts.add(certificate);
        parts.add(algorithm);
        parts.add(new DERBitString(signature.sign()));
        byte[] der = new DERSequence(parts).getEncoded(ASN1Encoding.DER);
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }
}
