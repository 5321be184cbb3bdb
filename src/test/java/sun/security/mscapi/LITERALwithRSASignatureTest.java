/*
 * For each of the six digest names, the test registers the matching nested class with one
 * provider. It checks that signing a precomputed hash gives the same bytes as the JDK's standard
 * signature over the raw data. Verification must then reject the digest of different data and
 * accept the right hash.
 */
package sun.security.mscapi;

import static org.junit.Assert.*;

import java.security.*;
import org.junit.Test;

/**
 * Signs and verifies given hashes under all six names.
 */
public class LITERALwithRSASignatureTest
{
    @Test
    public void signsAndVerifiesGivenHash() throws Exception
    {
        final Provider provider = new Provider("Literal", "1", "") {};
        final KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        final byte[] data = "data".getBytes();
        for (String name : new String[] {"SHA1", "SHA256", "SHA384", "SHA512", "MD5", "MD2"})
        {
            provider.put("Signature." + name + "withRSA",
                "sun.security.mscapi.LITERALwithRSASignature$" + name + "withRSA");
            final Signature literal = Signature.getInstance(name + "withRSA", provider);
            final Signature standard = Signature.getInstance(name + "withRSA");
            final byte[] hash = MessageDigest.getInstance(name).digest(data);
            literal.initSign(keys.getPrivate());
            literal.update(hash);
            final byte[] signature = literal.sign();
            standard.initSign(keys.getPrivate());
            standard.update(data);
            // RSA PKCS#1 v1.5 signatures are deterministic, so both paths must yield identical
            // bytes.
            assertArrayEquals(name, standard.sign(), signature);
            literal.initVerify(keys.getPublic());
            literal.update(MessageDigest.getInstance(name).digest("other".getBytes()));
            // A verify call resets the object to its state after initVerify, so the next update
            // starts a fresh check.
            assertFalse(name, literal.verify(signature));
            literal.update(hash);
            assertTrue(name, literal.verify(signature));
        }
    }
}
