/*
 * Digests each update into messageDigest; on sign or verify, it passes the header chosen by
 * digestName, followed by that digest, to the JDK's NONEwithRSA.
 */
package sun.security.mscapi;

import java.security.*;
import java.util.HexFormat;
import java.util.Map;

/**
 * Stand-in for the CryptoAPI signature class of Windows JDKs: hands the RSA work
 * to the JDK's own NONEwithRSA, prefixed with the DigestInfo header (RFC 8017 9.2).
 */
abstract class CSignature extends SignatureSpi
{
    private final static Map<String, String> HEADERS = Map.of(
        "MD2", "3020300c06082a864886f70d020205000410",
        "MD5", "3020300c06082a864886f70d020505000410",
        "SHA1", "3021300906052b0e03021a05000414",
        "SHA-256", "3031300d060960864801650304020105000420",
        "SHA-384", "3041300d060960864801650304020205000430",
        "SHA-512", "3051300d060960864801650304020305000440");

    protected MessageDigest messageDigest;
    private String digestName;
    private final Signature rsa;

    CSignature()
    {
        try
        {
            rsa = Signature.getInstance("NONEwithRSA");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new ProviderException(e);
        }
    }

    protected void setDigestName(String name)
    {
        digestName = name;
    }

    static class RSA extends CSignature
    {
        RSA(String digestName)
        {
        }
    }

    protected void engineInitSign(PrivateKey key) throws InvalidKeyException
    {
        rsa.initSign(key);
        messageDigest.reset();
    }

    protected void engineInitVerify(PublicKey key) throws InvalidKeyException
    {
        rsa.initVerify(key);
        messageDigest.reset();
    }

    protected void engineUpdate(byte b)
    {
        messageDigest.update(b);
    }

    protected void engineUpdate(byte[] b, int off, int len)
    {
        messageDigest.update(b, off, len);
    }

    private void feedHash() throws SignatureException
    {
        rsa.update(HexFormat.of().parseHex(HEADERS.get(digestName)));
        rsa.update(messageDigest.digest());
    }

    protected byte[] engineSign() throws SignatureException
    {
        feedHash();
        return rsa.sign();
    }

    protected boolean engineVerify(byte[] sigBytes) throws SignatureException
    {
        feedHash();
        return rsa.verify(sigBytes);
    }

    protected void engineSetParameter(String param, Object value)
    {
        throw new InvalidParameterException();
    }

    protected Object engineGetParameter(String param)
    {
        throw new InvalidParameterException();
    }
}
