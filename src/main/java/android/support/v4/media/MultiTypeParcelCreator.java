package android.support.v4.media;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import androidx.media3.common.StreamKey;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4LocationData;
import androidx.media3.container.Mp4OrientationData;
import androidx.media3.container.Mp4TimestampData;
import androidx.media3.container.XmpData;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzaj;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelFieldReader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
	
	// Selects which Parcelable type this creator reads and allocates.
	public final int kind;
	
	public MultiTypeParcelCreator(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object[] newArray(int size) {
		return switch (this.kind) {
			case 0 -> new MediaDescriptionCompat[size];
			case 1 -> new MediaMetadataCompat[size];
			case 2 -> new RatingCompat[size];
			case 3 -> new DrmInitData[size];
			case 4 -> new Metadata[size];
			case 5 -> new StreamKey[size];
			case 6 -> new ParcelableSparseBooleanArray[size];
			case 7 -> new ParcelableSparseIntArray[size];
			case 8 -> new ActivityResult[size];
			case 9 -> new IntentSenderRequest[size];
			case 10 -> new ConnectionResult[size];
			case 11 -> new Feature[size];
			case 12 -> new zzo[size];
			case 13 -> new zzq[size];
			case 14 -> new zzs[size];
			case 15 -> new Scope[size];
			case 16 -> new Status[size];
			case 17 -> new MdtaMetadataEntry[size];
			case 18 -> new Mp4LocationData[size];
			case 19 -> new Mp4OrientationData[size];
			case 20 -> new Mp4TimestampData[size];
			case 21 -> new XmpData[size];
			case 22 -> new RootTelemetryConfiguration[size];
			case 23 -> new zzaj[size];
			case 24 -> new BinderWrapper[size];
			case 25 -> new zzj[size];
			case 26 -> new ConnectionTelemetryConfiguration[size];
			case 27 -> new GetServiceRequest[size];
			case 28 -> new WakeLockEvent[size];
			default -> new HlsTrackMetadataEntry[size];
		};
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int cap;
		return switch (this.kind) {
			case 0 -> {
				MediaDescriptionCompat mediaDescriptionCompat = null;
				Object object = MediaDescription.CREATOR.createFromParcel(parcel);
				if (object != null) {
					MediaDescription mediaDescription = (MediaDescription) object;
					String mediaId = MediaDescriptionHelper.getMediaId(mediaDescription);
					CharSequence title = MediaDescriptionHelper.getTitle(mediaDescription);
					CharSequence subtitle = MediaDescriptionHelper.getSubtitle(mediaDescription);
					CharSequence description = MediaDescriptionHelper.getDescription(mediaDescription);
					Bitmap iconBitmap = MediaDescriptionHelper.getIconBitmap(mediaDescription);
					Uri iconUri = MediaDescriptionHelper.getIconUri(mediaDescription);
					Bundle extras = MediaDescriptionHelper.getExtras(mediaDescription);
					if (extras != null) {
						extras = MediaSessionCompat.unparcelWithClassLoader(extras);
					}
					Uri mediaUri = null;
					if (extras != null) {
						mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
					}
					if (mediaUri != null) {
						if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
							extras = null;
						} else {
							extras.remove("android.support.v4.media.description.MEDIA_URI");
							extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
						}
					}
					if (mediaUri == null) {
						mediaUri = MediaDescriptionUris.getMediaUri(mediaDescription);
					}
					mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
				}
				yield mediaDescriptionCompat;
			}
			case 1 -> new MediaMetadataCompat(parcel);
			case 2 -> new RatingCompat(parcel.readInt(), parcel.readFloat());
			case 3 -> DrmInitData.CREATOR.createFromParcel(parcel);
			case 4 -> Metadata.CREATOR.createFromParcel(parcel);
			case 5 -> StreamKey.CREATOR.createFromParcel(parcel);
			case 6 -> {
				cap = parcel.readInt();
				ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(cap);
				int[] keys = new int[cap];
				boolean[] values = new boolean[cap];
				parcel.readIntArray(keys);
				parcel.readBooleanArray(values);
				for (int index = 0; index < cap; ++index) {
					parcelableSparseBooleanArray.put(keys[index], values[index]);
				}
				yield parcelableSparseBooleanArray;
			}
			case 7 -> {
				cap = parcel.readInt();
				ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(cap);
				int[] keys = new int[cap];
				int[] values = new int[cap];
				parcel.readIntArray(keys);
				parcel.readIntArray(values);
				for (int index = 0; index < cap; ++index) {
					parcelableSparseIntArray.put(keys[index], values[index]);
				}
				yield parcelableSparseIntArray;
			}
			case 8 -> {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				int resultCode = parcel.readInt();
				Intent intent = parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel);
				yield new ActivityResult(resultCode, intent);
			}
			case 9 -> {
				Intrinsics.checkNotNullParameter(parcel, "inParcel");
				Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
				Intrinsics.checkNotNull(parcelable);
				IntentSender intentSender = (IntentSender) parcelable;
				Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
				int flagsMask = parcel.readInt();
				int flagsValues = parcel.readInt();
				yield new IntentSenderRequest(intentSender, intent, flagsMask, flagsValues);
			}
			case 10 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int errorCode = 0;
				PendingIntent pendingIntent = null;
				String message = null;
				int statusCode = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							errorCode = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							statusCode = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 3: {
							pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(parcel, header, PendingIntent.CREATOR);
							break;
						}
						case 4: {
							message = ParcelFieldReader.createString(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new ConnectionResult(errorCode, statusCode, pendingIntent, message);
			}
			case 11 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String name = null;
				int intVersion = 0;
				long longVersion = -1L;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							name = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 2: {
							intVersion = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 3: {
							ParcelFieldReader.ensureFieldSize(parcel, header, 8);
							longVersion = parcel.readLong();
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new Feature(name, intVersion, longVersion);
			}
			case 12 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String string = null;
				IBinder iBinder = null;
				boolean flag2 = false;
				boolean flag3 = false;
				boolean flag5 = false;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							string = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 2: {
							flag2 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 3: {
							flag3 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 4: {
							iBinder = ParcelFieldReader.readIBinder(parcel, header);
							break;
						}
						case 5: {
							flag5 = ParcelFieldReader.readBoolean(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new zzo(string, flag2, flag3, iBinder, flag5);
			}
			case 13 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				boolean flag1 = false;
				int value4 = 0;
				String string = null;
				int value3 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							flag1 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 2: {
							string = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 3: {
							value3 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 4: {
							value4 = ParcelFieldReader.readInt(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new zzq(flag1, string, value3, value4);
			}
			case 14 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				String string = null;
				boolean flag3 = false;
				boolean flag4 = false;
				IBinder iBinder = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							string = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 2: {
							iBinder = ParcelFieldReader.readIBinder(parcel, header);
							break;
						}
						case 3: {
							flag3 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 4: {
							flag4 = ParcelFieldReader.readBoolean(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new zzs(string, iBinder, flag3, flag4);
			}
			case 15 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int version = 0;
				String string = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							version = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							string = ParcelFieldReader.createString(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new Scope(string, version);
			}
			case 16 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int version = 0;
				int statusCode = 0;
				String string = null;
				PendingIntent pendingIntent = null;
				ConnectionResult connectionResult = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1000: {
							version = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 1: {
							statusCode = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							string = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 3: {
							pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(parcel, header, PendingIntent.CREATOR);
							break;
						}
						case 4: {
							connectionResult = (ConnectionResult) ParcelFieldReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new Status(version, statusCode, string, pendingIntent, connectionResult);
			}
			case 17 -> MdtaMetadataEntry.CREATOR.createFromParcel(parcel);
			case 18 -> Mp4LocationData.CREATOR.createFromParcel(parcel);
			case 19 -> Mp4OrientationData.CREATOR.createFromParcel(parcel);
			case 20 -> Mp4TimestampData.CREATOR.createFromParcel(parcel);
			case 21 -> XmpData.CREATOR.createFromParcel(parcel);
			case 22 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int version = 0;
				boolean flag2 = false;
				boolean flag3 = false;
				int value4 = 0;
				int value5 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							version = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							flag2 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 3: {
							flag3 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 4: {
							value4 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 5: {
							value5 = ParcelFieldReader.readInt(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new RootTelemetryConfiguration(version, flag2, flag3, value4, value5);
			}
			case 23 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int value = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					if ((char) header != '\u0001') {
						ParcelFieldReader.skipUnknownField(parcel, header);
						continue;
					}
					value = ParcelFieldReader.readInt(parcel, header);
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new zzaj(value);
			}
			case 24 -> {
				BinderWrapper binderWrapper = new BinderWrapper();
				binderWrapper.l = parcel.readStrongBinder();
				yield binderWrapper;
			}
			case 25 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int value3 = 0;
				Bundle bundle = null;
				Feature[] featureArray = null;
				ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 4: {
							connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelFieldReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
							break;
						}
						case 3: {
							value3 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							featureArray = (Feature[]) ParcelFieldReader.createTypedArray(parcel, header, Feature.CREATOR);
							break;
						}
						case 1: {
							int size = ParcelFieldReader.readSize(parcel, header);
							int start = parcel.dataPosition();
							if (size == 0) {
								bundle = null;
								break;
							}
							bundle = parcel.readBundle();
							parcel.setDataPosition(start + size);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				zzj result = new zzj();
				result.l = bundle;
				result.m = featureArray;
				result.n = value3;
				result.o = connectionTelemetryConfiguration;
				yield result;
			}
			case 26 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				RootTelemetryConfiguration rootTelemetryConfiguration = null;
				int[] intArray4 = null;
				int[] intArray6 = null;
				boolean flag2 = false;
				boolean flag3 = false;
				int value5 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							rootTelemetryConfiguration = (RootTelemetryConfiguration) ParcelFieldReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
							break;
						}
						case 2: {
							flag2 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 3: {
							flag3 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 4: {
							int size = ParcelFieldReader.readSize(parcel, header);
							int start = parcel.dataPosition();
							if (size == 0) {
								intArray4 = null;
								break;
							}
							intArray4 = parcel.createIntArray();
							parcel.setDataPosition(start + size);
							break;
						}
						case 5: {
							value5 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 6: {
							int size = ParcelFieldReader.readSize(parcel, header);
							int start = parcel.dataPosition();
							if (size == 0) {
								intArray6 = null;
								break;
							}
							intArray6 = parcel.createIntArray();
							parcel.setDataPosition(start + size);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag2, flag3, intArray4, value5, intArray6);
			}
			case 27 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				Scope[] scopeArray = GetServiceRequest.z;
				Bundle bundle = new Bundle();
				Feature[] featureArray = GetServiceRequest.A;
				Feature[] featureArray11 = featureArray;
				int value1 = 0;
				int value2 = 0;
				int value3 = 0;
				boolean flag12 = false;
				int value13 = 0;
				boolean flag14 = false;
				String string4 = null;
				IBinder iBinder = null;
				Account account = null;
				String string15 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							value1 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							value2 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 3: {
							value3 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 4: {
							string4 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 5: {
							iBinder = ParcelFieldReader.readIBinder(parcel, header);
							break;
						}
						case 6: {
							scopeArray = (Scope[]) ParcelFieldReader.createTypedArray(parcel, header, Scope.CREATOR);
							break;
						}
						case 7: {
							int size = ParcelFieldReader.readSize(parcel, header);
							int start = parcel.dataPosition();
							if (size == 0) {
								bundle = null;
							} else {
								bundle = parcel.readBundle();
								parcel.setDataPosition(start + size);
							}
							break;
						}
						case 8: {
							account = (Account) ParcelFieldReader.createParcelable(parcel, header, Account.CREATOR);
							break;
						}
						case 10: {
							featureArray = (Feature[]) ParcelFieldReader.createTypedArray(parcel, header, Feature.CREATOR);
							break;
						}
						case 11: {
							featureArray11 = (Feature[]) ParcelFieldReader.createTypedArray(parcel, header, Feature.CREATOR);
							break;
						}
						case 12: {
							flag12 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 13: {
							value13 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 14: {
							flag14 = ParcelFieldReader.readBoolean(parcel, header);
							break;
						}
						case 15: {
							string15 = ParcelFieldReader.createString(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new GetServiceRequest(value1, value2, value3, string4, iBinder, scopeArray, bundle, account, featureArray, featureArray11, flag12, value13, flag14, string15);
			}
			case 28 -> {
				int end = ParcelFieldReader.validateObjectHeader(parcel);
				int value1 = 0;
				int value11 = 0;
				int value5 = 0;
				int value14 = 0;
				boolean flag18 = false;
				long long2 = 0L;
				long long8 = 0L;
				long long16 = 0L;
				String string4 = null;
				ArrayList<String> arrayList = null;
				String string12 = null;
				String string10 = null;
				String string13 = null;
				String string17 = null;
				float float15 = 0.0f;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						default: {
							ParcelFieldReader.skipUnknownField(parcel, header);
							break;
						}
						case 1: {
							value1 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 2: {
							ParcelFieldReader.ensureFieldSize(parcel, header, 8);
							long2 = parcel.readLong();
							break;
						}
						case 4: {
							string4 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 5: {
							value5 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 6: {
							int size = ParcelFieldReader.readSize(parcel, header);
							int start = parcel.dataPosition();
							if (size == 0) {
								arrayList = null;
								break;
							}
							arrayList = parcel.createStringArrayList();
							parcel.setDataPosition(start + size);
							break;
						}
						case 8: {
							ParcelFieldReader.ensureFieldSize(parcel, header, 8);
							long8 = parcel.readLong();
							break;
						}
						case 10: {
							string10 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 11: {
							value11 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 12: {
							string12 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 13: {
							string13 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 14: {
							value14 = ParcelFieldReader.readInt(parcel, header);
							break;
						}
						case 15: {
							ParcelFieldReader.ensureFieldSize(parcel, header, 4);
							float15 = parcel.readFloat();
							break;
						}
						case 16: {
							ParcelFieldReader.ensureFieldSize(parcel, header, 8);
							long16 = parcel.readLong();
							break;
						}
						case 17: {
							string17 = ParcelFieldReader.createString(parcel, header);
							break;
						}
						case 18: {
							flag18 = ParcelFieldReader.readBoolean(parcel, header);
						}
					}
				}
				ParcelFieldReader.ensureAtEnd(parcel, end);
				yield new WakeLockEvent(value1, long2, value11, string4, value5, arrayList, string12, long8, value14, string10, string13, float15, long16, string17, flag18);
			}
			default -> new HlsTrackMetadataEntry(parcel);
		};
	}
}
