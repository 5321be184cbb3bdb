// Signs the given hash under the given name with a fresh RSA key, then verifies it.
import java.security.*;
import java.util.HexFormat;

public class SignHash
{
    public static void main(String[] args) throws Exception
    {
        // The Provider constructors are protected, so an empty anonymous subclass is needed to
        // create one here.
        final Provider provider = new Provider("Literal", "1", "") {};
        // Maps the algorithm name in args[0] to the nested class of the same name, so args[0] must
        // name one of them, e.g. SHA256withRSA.
        provider.put("Signature." + args[0], "sun.security.mscapi.LITERALwithRSASignature$" + args[0]);
        // The parsed bytes are fed to the signature as they are, without being digested again.
        final byte[] hash = HexFormat.of().parseHex(args[1]);
        final KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        final Signature signature = Signature.getInstance(args[0], provider);
        signature.initSign(keys.getPrivate());
        signature.update(hash);
        final byte[] signed = signature.sign();
        // Re-initialising for verification starts a new operation, so the hash must be fed again
        // before verify.
        signature.initVerify(keys.getPublic());
        signature.update(hash);
        System.out.println(HexFormat.of().formatHex(signed));
        System.out.println("verified: " + signature.verify(signed));
    }
}
