/*
 * Provides RSA signatures that skip hashing: LiteralMessageDigest buffers every byte it is given
 * and hands them back unchanged, so the data passed in is treated as the hash itself. Each nested
 * class only fixes the digest name given to setDigestName.
 */
package sun.security.mscapi;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * CSignature implementation class for RSA signatures whose input is
 * collected as-is by a LiteralMessageDigest instead of being hashed.
 *
 */
abstract class LITERALwithRSASignature extends CSignature.RSA
{
    protected LITERALwithRSASignature(final String digest)
    {
        super(null);
    	// Replaces the field set by the parent constructor, so updates go to the literal collector
    	// rather than a real hash.
    	messageDigest = new LiteralMessageDigest();
        setDigestName(digest);
    }

    public final static class SHA1withRSA
        extends LITERALwithRSASignature
    {
        public SHA1withRSA()
        {
            super("SHA1");
        }
    }

    public final static class SHA256withRSA
        extends LITERALwithRSASignature
    {
        public SHA256withRSA()
        {
            super("SHA-256");
        }
    }

    public final static class SHA384withRSA
        extends LITERALwithRSASignature
    {
        public SHA384withRSA()
        {
            super("SHA-384");
        }
    }

    public final static class SHA512withRSA
        extends LITERALwithRSASignature
    {
        public SHA512withRSA()
        {
            super("SHA-512");
        }
    }

    /**
     * MD5 hash algorithm, with RSA signature.
     */
    public final static class MD5withRSA
        extends LITERALwithRSASignature
    {
        public MD5withRSA()
        {
            super("MD5");
        }
    }

    /**
     * MD2 hash algorithm, with RSA signature.
     */
    public final static class MD2withRSA
        extends LITERALwithRSASignature
    {
        public MD2withRSA()
        {
            super("MD2");
        }
    }


    public final static class LiteralMessageDigest extends MessageDigest
    {
        /**
         * Holds every byte received since the last reset; its size is bounded only by the input.
         */
        private final ByteArrayOutputStream output = new ByteArrayOutputStream();

        protected LiteralMessageDigest()
        {
            super("LITERAL");
        }

        protected final void engineUpdate(byte input)
        {
            output.write(input);
        }

        protected final void engineUpdate(byte[] input, int offset, int len)
        {
            output.write(input, offset, len);
        }

        /**
         * Returns the buffered bytes exactly as written, so two updates of 3 and 17 bytes yield 20
         * bytes. A digest with no prior updates returns an empty array.
         */
        protected final byte[] engineDigest()
        {
            try
            {
                return output.toByteArray();
            }
            finally
            {
                // MessageDigest.reset calls engineReset, emptying the buffer even after the copy
                // is made, so the next signature starts from no data.
                reset();
            }
        }

        protected final void engineReset()
        {
            output.reset();
        }
    }
}
