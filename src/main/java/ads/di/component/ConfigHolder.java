/*
 * Holds one AdConfigSection, exposed as the final config field.
 */
package ads.di.component;

public final class ConfigHolder
{
    public final AdConfigSection config;

    public ConfigHolder(AdConfigSection section, AdConfigExtras extras) {
        this.config = section;
    }
}
