package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Rebuilds a Status from id-tagged parcel fields. Fields may come in any order, and an absent
 * field keeps its null or 0 default.
 */
public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = F1.b_2.d(in);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        C1.a_2 connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low 16 bits of the header, taken by the char cast, select the field.
            switch ((char) header) {
                case 1:
                    statusCode = F1.b_2.b(in, header);
                    break;
                case 2:
                    int size = F1.b_2.c(in, header);
                    int i = in.dataPosition();
                    // A zero-length field stands for a null message.
                    if (size == 0) {
                        statusMessage = null;
                        break;
                    }
                    statusMessage = in.readString();
                    // Jumps to the field start plus its declared size, whatever readString
                    // consumed, so the next header is read from the right place.
                    in.setDataPosition(size + i);
                    break;
                case 3:
                    pendingIntent = (PendingIntent) F1.b_2.a(in, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = (C1.a_2) F1.b_2.a(in, header, C1.a_2.CREATOR);
                    break;
                case 1000:
                    versionCode = F1.b_2.b(in, header);
                    break;
                default:
                    // Skip fields this creator does not know
                    int skipped = F1.b_2.c(in, header);
                    in.setDataPosition(skipped + in.dataPosition());
                    break;
            }
        }
        // Reading must stop exactly at end; overshooting it throws instead of returning a partial
        // Status.
        if (in.dataPosition() == end) {
            return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
        }
        throw new F1.b_2.a_2(h0.h_2.a(end, "Overread allowed size end="), in);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
