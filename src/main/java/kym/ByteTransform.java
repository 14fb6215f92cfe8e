package kym;

import kotlin.jvm.functions.Function1;

/**
 * Turns one byte of the KYM payload into its two lowercase hex digits, so the joined payload can
 * travel as a plain query value.
 */
public final class ByteTransform implements Function1<Byte, CharSequence> {
    public static final ByteTransform INSTANCE = new ByteTransform();

    private ByteTransform() {
    }

    @Override
    public CharSequence invoke(Byte b) {
        return String.format("%02x", b & 0xff);
    }
}
