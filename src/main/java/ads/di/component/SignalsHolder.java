package ads.di.component;

/**
 * Wraps one AdSignalData in a final public field set at construction.
 */
public class SignalsHolder
{
    public final AdSignalData signals;
    
    public SignalsHolder(final AdSignalData signals) {
        this.signals = signals;
    }
}
