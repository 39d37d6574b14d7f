package ads.di.component;

/**
 * Built from a flag, a count and a byte array, and keeps no fields.
 */
public final class SignalPayload
{
    public SignalPayload(final boolean flag, final int count, final byte[] bytes) {

    }
}
