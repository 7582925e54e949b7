/*
 * Runs a CAS proxy end to end in one process, from a signed device request to the license request
 * the proxy would send on. LicenseSdkExample.licenseRequest builds the device's signed request,
 * and the service certificate, its encrypted key and the device status list are loaded into a
 * WvPLCASProxyEnvironment, which opens a session from that request. The session then gets a
 * certified ECM verifier key, a policy, a session init and one CAS key with odd and even halves
 * before it emits the request as JSON. Every environment setter goes through check, so a non-OK
 * status stops the run before any session exists.
 */
package examples;

import static examples.LicenseSdkExample.check;

import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.WidevinePsshData;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLCASProxyEnvironment;
import com.google.video.widevine.sdk.wvpl.WvPLCASProxySession;
import com.google.video.widevine.sdk.wvpl.WvPLCasKey;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceInfo;
import com.google.video.widevine.sdk.wvpl.WvPLHdcp;
import com.google.video.widevine.sdk.wvpl.WvPLKeyCategory;
import com.google.video.widevine.sdk.wvpl.WvPLKeyCategorySpec;
import com.google.video.widevine.sdk.wvpl.WvPLOutputProtection;
import com.google.video.widevine.sdk.wvpl.WvPLPlaybackPolicy;
import com.google.video.widevine.sdk.wvpl.WvPLSessionInit;
import com.google.video.widevine.sdk.wvpl.WvPLTrackType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.HashMap;
import org.json.JSONObject;
import stubs.Provisioning;

/**
 * A short run of the CAS proxy SDK: a CAS device asks for the keys of a channel, the proxy turns
 * the request into a session, gives it the channel's entitlement key (odd and even), a policy and
 * the provider's ECM verifier key, and makes the license request in JSON for the license service.
 *
 * <p>Arguments: as {@link LicenseSdkExample}'s.
 */
public final class CasProxySdkExample {
  private CasProxySdkExample() {}

  /** Runs the example. */
  public static void main(String[] args) throws Exception {
    // args[0] is the provisioning directory, args[1] the service key's passphrase and args[2] the
    // device's system id, which is only used to build file names; with fewer than three arguments
    // this throws ArrayIndexOutOfBoundsException.
    Path dir = Path.of(args[0]);
    // The PSSH data sets only a content id and names no key ids, so the one key the session holds
    // is the CAS key added further down.
    byte[] request = LicenseSdkExample.licenseRequest(
        Files.readAllBytes(dir.resolve("device_" + args[2] + "_certificate.bin")),
        Provisioning.readPrivateKey(
            Files.readAllBytes(dir.resolve("device_" + args[2] + "_private_key.der"))),
        WidevinePsshData.newBuilder().setContentId(ByteString.copyFromUtf8("channel-7")).build());

    // The proxy.
    byte[] certificate = Files.readAllBytes(dir.resolve("service_certificate.bin"));
    // The service key stays as encrypted DER bytes: the environment gets it with the passphrase,
    // and it is decrypted again here with the same passphrase to certify the verifier key.
    byte[] serviceKey = Files.readAllBytes(dir.resolve("service_private_key.der"));
    WvPLCASProxyEnvironment environment = new WvPLCASProxyEnvironment(new HashMap<>());
    // check turns any non-OK status into an IllegalStateException that carries the status text, so
    // a rejected certificate, key or passphrase ends the run here.
    check(environment.setServiceCertificate(certificate, serviceKey,
        args[1].getBytes(StandardCharsets.UTF_8)));
    check(environment.setDeviceCertificateStatusList(
        Files.readAllBytes(dir.resolve("device_status_list.bin"))));
    // Only the length of the generated status list request is printed; the request itself is never
    // sent.
    System.out.println(environment.getSdkVersionString() + ": device status list request of "
        + environment.generateDeviceStatusListRequest().length + " bytes");
    // Everything printed below (content id, request type, client info and capabilities, device
    // info) is read from this parsed request.
    WvPLCASProxySession session = environment.createSession(request);
    WvPLDeviceInfo device = session.getDeviceInfo();
    System.out.println("content: " + new String(session.getContentId(), StandardCharsets.UTF_8)
        + ", " + session.getRequestType() + ", Chrome CDM: " + session.isChromeCDM());
    System.out.println("client: " + session.getClientInfo().getNamesValues() + ", max HDCP "
        + session.getClientCapabilities().getMaxHdcpVersion());
    System.out.println("device: system id " + device.getSystemId() + ", "
        + device.getDeviceStatus());

    // The provider's ECM verifier key, certified with the service key.
    KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
    // A fresh 256-bit EC key pair on each run; only its public half is certified, and the private
    // half is dropped.
    ec.initialize(256);
    // The certificate is typed SERVICE, made for the EC public key, signed with the decrypted
    // service private key and given the parsed service certificate as its signer; its serialized
    // bytes become the verifier key.
    session.setProviderEcmVerifierPublicKey(Provisioning.issue(
        DrmCertificate.newBuilder().setType(DrmCertificate.Type.SERVICE),
        ec.generateKeyPair().getPublic(),
        Provisioning.decryptPrivateKey(serviceKey, args[1].toCharArray()),
        SignedDrmCertificate.parseFrom(certificate)).toByteArray());
    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    // 86400 seconds is one day; the final summary reads this value back through getPolicy.
    policy.setLicenseDurationSeconds(86400);
    session.setPolicy(policy);
    WvPLSessionInit init = new WvPLSessionInit();
    init.setSessionId("cas-1");
    session.setSessionInit(init);

    // The channel's entitlement key, of the key group "news".
    WvPLCasKey key = new WvPLCasKey();
    // Each half gets its own 32 random bytes and its own readable id, so the odd and even halves
    // never share key material.
    byte[] odd = new byte[32];
    byte[] even = new byte[32];
    new SecureRandom().nextBytes(odd);
    new SecureRandom().nextBytes(even);
    key.setOddKeyId("channel-7-odd".getBytes(StandardCharsets.UTF_8));
    key.setOddKeyBytes(odd);
    key.setEvenKeyId("channel-7-even".getBytes(StandardCharsets.UTF_8));
    key.setEvenKeyBytes(even);
    WvPLOutputProtection protection = new WvPLOutputProtection();
    protection.setHdcp(WvPLHdcp.HDCP.HDCP_V1);
    key.setOutputProtection(protection);
    key.setTrackType(WvPLTrackType.TrackType.VIDEO_HD);
    WvPLKeyCategorySpec group = new WvPLKeyCategorySpec();
    // GROUP_KEY with the id "news" ties the key to a key group rather than to the content id of
    // the request.
    group.setKeyCategory(WvPLKeyCategory.KeyCategory.GROUP_KEY);
    group.setContentOrGroupId("news".getBytes(StandardCharsets.UTF_8));
    key.setKeyCategorySpec(group);
    // Java evaluates the concatenation left to right, so addKey runs before filterKey and getKeys,
    // and the printed count already includes this key.
    System.out.println("CAS key " + group + ": added " + session.addKey(key).getStatusCode()
        + ", filter " + session.filterKey(key).getStatus() + ", session has "
        + session.getKeys().size() + " key(s), policy license duration "
        + session.getPolicy().getLicenseDurationSeconds() + " s, session id "
        + session.getSessionInit().getSessionId());
    // The JSON text is parsed by org.json and printed with an indent of 2; text that is not a JSON
    // object would throw JSONException.
    System.out.println("license request: "
        + new JSONObject(session.generateLicenseRequestAsJSON()).toString(2));
    // The session is destroyed before the environment that created it is closed.
    environment.destroySession(session);
    environment.close();
  }
}
