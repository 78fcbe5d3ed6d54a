package codec;

/**
 * Base64 decoder of RsaPayease (which creates one and calls nothing on it).
 */
public class Base64Decoder {
}
