// Stand-in for the ad SDK's converter from a remote module's binder to its interface.
package internal;

public interface BinderConverter<T>
{
    Object convert(T binder);
}
