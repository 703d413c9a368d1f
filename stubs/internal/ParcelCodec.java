// Stand-in for the ad SDK's parcel helpers used by its binder proxies and stubs.
package internal;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec
{
    private ParcelCodec()
    {
    }

    /** Reads a parcelable written by {@link #writeParcelable}: a presence int, then the object. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator)
    {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel)
    {
        int unread = parcel.dataAvail();
        if(unread > 0)
        {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value)
    {
        writeParcelable(parcel, value, 0);
    }

    public static void writeReturnParcelable(Parcel parcel, Parcelable value)
    {
        writeParcelable(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void writeParcelable(Parcel parcel, Parcelable value, int flags)
    {
        if(value == null)
        {
            parcel.writeInt(0);
        }
        else
        {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value)
    {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean readBoolean(Parcel parcel)
    {
        return parcel.readInt() != 0;
    }
}
