/*
 * Rebuilds a Google Play services Status from a safe-parcel encoded Parcel. It reads the object
 * header to learn where the object's fields end. It then walks the tagged fields, storing each
 * known id in a local and skipping unknown ones by their declared size. After the loop it builds
 * the Status from the collected values, or throws if reading went past the end.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // validateObjectHeader returns the absolute data position where this object's fields end,
        // and the loop keeps reading fields until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(in);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id; the
            // SafeParcelReader calls decode the size from the same header.
            switch ((char) header) {
                case 1:
                    statusCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    // The message is read by hand: size is the payload's byte length, i is where
                    // the payload starts, and a size of zero means the message was written as
                    // null.
                    int size = SafeParcelReader.readSize(in, header);
                    int i = in.dataPosition();
                    if (size == 0) {
                        statusMessage = null;
                        break;
                    }
                    statusMessage = in.readString();
                    // The position is set from the declared size rather than from where readString
                    // stopped; for example, start 40 plus size 24 lands at 64, ready for the next
                    // header.
                    in.setDataPosition(size + i);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Skip fields this creator does not know
                    int skipped = SafeParcelReader.readSize(in, header);
                    in.setDataPosition(skipped + in.dataPosition());
                    break;
            }
        }
        // Reading must stop exactly at end; overshooting it throws instead of returning a partial
        // Status. Status keeps no version code, and its public constructors take the resolution
        // from the connection result when there is one.
        if (in.dataPosition() == end) {
            return connectionResult != null ? new Status(connectionResult, statusMessage, statusCode) : new Status(statusCode, statusMessage, pendingIntent);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    /**
     * Parcelable.Creator also has to build typed arrays, so this returns a Status array of the
     * requested length with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
