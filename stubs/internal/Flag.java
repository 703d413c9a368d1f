// Stand-in for the ad SDK's flag type: a key and its default value.
package internal;

public final class Flag
{
    public final String key;
    public final boolean defaultValue;

    Flag(String key, boolean defaultValue)
    {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
