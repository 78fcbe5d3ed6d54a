package codec;

/**
 * Base64 encoder of RsaPayease (which creates one and calls nothing on it).
 */
public class Base64Encoder {
}
