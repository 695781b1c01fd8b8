/*
 * Rebuilds one of thirty value types from a Parcel, with the type picked by the integer kind fixed
 * when the creator is built, and makes arrays of the matching type for the same kind. Most kinds
 * read a block of tagged fields: a header int is read, its low 16 bits choose which local to fill,
 * and reading stops at the position held in end, after which the collected values go to a
 * constructor. Kinds 1, 3, 4, 7, 9, 20 and 24 instead read one bare string or int and hand it to a
 * static factory, rethrowing its checked exception unchecked. The instance holds no state beyond
 * the kind, so one creator can serve any number of reads.
 */
package app.parcel;

import android.accounts.Account;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier$UnsupportedAlgorithmIdentifierException;
import com.google.android.gms.fido.fido2.api.common.ErrorCode$UnsupportedErrorCodeException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement$UnsupportedResidentKeyRequirementException;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$UnsupportedTokenBindingStatusException;
import com.google.android.gms.fido.fido2.api.common.zzax;

import com.google.android.play.core.splitinstall.s_2;

import java.util.ArrayList;

/** Parcelable creator whose produced type is selected by {@code $kind}. */
public final class KindedParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray; it is set once in the constructor
     * and never changed, so one instance always yields the same type. Values 0 to 28 have their
     * own branch, and every other value, negative ones included, takes the default branch.
     */
    public final int $kind;

    /**
     * Accepts any int without checking; an out-of-range kind is not rejected here but mapped to
     * the default type by both switches, so it shows up only as that result type.
     */
    public KindedParcelCreator(int i) {
        this.$kind = i;
    }

    /**
     * Reads one object from the parcel's current position according to $kind. In the tagged-field
     * kinds, locals start at null, 0 or false, so a field absent from the parcel keeps that
     * default; fields may arrive in any order, and if the same id appears twice the later value
     * wins. The single-value factories' checked exceptions are wrapped because this method cannot
     * declare them.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$kind) {
            case 0: {
                // The loop below runs while dataPosition is less than end, so each branch, the
                // default one included, has to move the position forward or the loop would never
                // finish.
                int end = s_2.C(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the field id; a
                    // header of 0x00080002, for example, gives id 2.
                    switch ((char) header) {
                        case 2:
                            first = s_2.g(parcel, header);
                            break;
                        case 3:
                            second = s_2.g(parcel, header);
                            break;
                        case 4:
                            third = s_2.g(parcel, header);
                            break;
                        // Ids other than 2, 3 and 4, id 1 included, are handed to B rather than
                        // stored.
                        default:
                            s_2.B(parcel, header);
                            break;
                    }
                }
                // Called with end once the loop has stopped; the record below is built only after
                // this call returns, so if it throws no StringTripleRecord is made.
                s_2.p(parcel, end);
                // Ids 2, 3 and 4 fill the three constructor arguments in id order; any of them
                // missing stays null.
                return new StringTripleRecord(first, second, third);
            }
            case 1:
                try {
                    // Reads a single string with no tagged header; an unsupported value surfaces
                    // as a RuntimeException whose cause is the factory's exception.
                    return CredentialTypeValue.fromString(parcel.readString());
                } catch (PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            // Like kind 0 with one extra field: id 2 carries a byte array, and the three strings
            // move to ids 3 to 5.
            case 2: {
                int end = s_2.C(parcel);
                String first = null;
                String second = null;
                String third = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = s_2.d(parcel, header);
                            break;
                        case 3:
                            first = s_2.g(parcel, header);
                            break;
                        case 4:
                            second = s_2.g(parcel, header);
                            break;
                        case 5:
                            third = s_2.g(parcel, header);
                            break;
                        default:
                            s_2.B(parcel, header);
                            break;
                    }
                }
                s_2.p(parcel, end);
                // The byte array from id 2 is the last constructor argument, while ids 3 to 5 fill
                // the first three; a missing array stays null.
                return new BytesAndStringsRecord(first, second, third, bytes);
            }
            case 3:
                String readString = parcel.readString();
                try {
                    // Unlike kinds 1 and 4, a null string read here is replaced by an empty string
                    // before the factory call, so the factory never receives null on this path.
                    return ResidentKeyValue.fromString(readString == null ? "" : readString);
                } catch (ResidentKeyRequirement$UnsupportedResidentKeyRequirementException e) {
                    throw new RuntimeException(e);
                }
            case 4:
                try {
                    // Same shape as kind 1 but with the token-binding factory; a null string from
                    // the parcel is passed straight through.
                    return TokenBindingStatusValue.fromString(parcel.readString());
                } catch (TokenBinding$UnsupportedTokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            case 5: {
                int end = s_2.C(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = s_2.g(parcel, header);
                            break;
                        case 3:
                            second = s_2.g(parcel, header);
                            break;
                        default:
                            s_2.B(parcel, header);
                            break;
                    }
                }
                s_2.p(parcel, end);
                // Id 2 becomes the first argument and id 3 the second; either stays null if its id
                // never appears.
                return new StringPairRecord(first, second);
            }
            case 6: {
                int end = s_2.C(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 is the only id kept; kinds 13 and 23 read exactly the same layout but
                    // build BooleanOutput and BooleanToggle, so only the kind tells these apart. A
                    // missing field leaves the flag false.
                    if (((char) header) != 1) {
                        s_2.B(parcel, header);
                    } else {
                        flag = s_2.t(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new BooleanOption(flag);
            }
            case 7:
                try {
                    // The zzax thrown by the factory is wrapped so the checked exception does not
                    // escape createFromParcel.
                    return ParsedStringValue.fromString(parcel.readString());
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
            case 8: {
                int end = s_2.C(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s_2.B(parcel, header);
                    } else {
                        // Id 1 yields a list whose elements come through NumericEntry.CREATOR;
                        // without that id the list passed on is null, not empty.
                        list = s_2.k(parcel, header, NumericEntry.CREATOR);
                    }
                }
                s_2.p(parcel, end);
                return new CommentListUiState(list);
            }
            case 9:
                try {
                    // Same single-string pattern as kind 1, using the attestation preference
                    // factory.
                    return AttestationPreferenceValue.fromString(parcel.readString());
                } catch (AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            case 10: {
                int end = s_2.C(parcel);
                // Id 1 is a full int, while ids 2 and 3 land in shorts; the locals are declared
                // third, first, second, but the constructor takes first, second, third.
                short third = 0;
                int first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = s_2.w(parcel, header);
                    } else if (field == 2) {
                        s_2.H(parcel, header, 4);
                        // A full int is read and narrowed, so only its low 16 bits survive: a
                        // stored 70000 becomes 4464 (70000 minus 65536), and 40000 becomes -25536.
                        second = (short) parcel.readInt();
                    } else if (field != 3) {
                        s_2.B(parcel, header);
                    } else {
                        // Reached only for id 3, because the previous branch catches every id
                        // other than 1, 2 and 3; the value is narrowed to short the same way as id
                        // 2.
                        s_2.H(parcel, header, 4);
                        third = (short) parcel.readInt();
                    }
                }
                s_2.p(parcel, end);
                return new NumericEntry(first, second, third);
            }
            case 11: {
                int end = s_2.C(parcel);
                CommentListUiState commentListUiState = null;
                BytePair bytePair = null;
                BooleanOutput booleanOutput = null;
                FlaggedBytes flaggedBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Each of ids 1 to 4 is a nested object read through that type's CREATOR
                        // and cast; a missing id leaves that part null in the CompositeOutput.
                        commentListUiState = (CommentListUiState) s_2.f(parcel, header, CommentListUiState.CREATOR);
                    } else if (field == 2) {
                        bytePair = (BytePair) s_2.f(parcel, header, BytePair.CREATOR);
                    } else if (field == 3) {
                        booleanOutput = (BooleanOutput) s_2.f(parcel, header, BooleanOutput.CREATOR);
                    } else if (field != 4) {
                        s_2.B(parcel, header);
                    } else {
                        flaggedBytes = (FlaggedBytes) s_2.f(parcel, header, FlaggedBytes.CREATOR);
                    }
                }
                s_2.p(parcel, end);
                return new CompositeOutput(commentListUiState, bytePair, booleanOutput, flaggedBytes);
            }
            case 12: {
                int end = s_2.C(parcel);
                TextHolder textHolder = null;
                ItemListHolder itemListHolder = null;
                BooleanOption booleanOption = null;
                ExportAttachment exportAttachment = null;
                ExportDetail exportDetail = null;
                ExportDescriptor exportDescriptor = null;
                BooleanToggle booleanToggle = null;
                ExportProperty exportProperty = null;
                ExportSupplement exportSupplement = null;
                ExportAnnex exportAnnex = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 11 map to the ten parts in constructor order; id 1 is not handled
                    // and goes to B.
                    switch ((char) header) {
                        case 2:
                            textHolder = (TextHolder) s_2.f(parcel, header, TextHolder.CREATOR);
                            break;
                        case 3:
                            itemListHolder = (ItemListHolder) s_2.f(parcel, header, ItemListHolder.CREATOR);
                            break;
                        case 4:
                            booleanOption = (BooleanOption) s_2.f(parcel, header, BooleanOption.CREATOR);
                            break;
                        case 5:
                            exportAttachment = (ExportAttachment) s_2.f(parcel, header, ExportAttachment.CREATOR);
                            break;
                        case 6:
                            exportDetail = (ExportDetail) s_2.f(parcel, header, ExportDetail.CREATOR);
                            break;
                        case 7:
                            exportDescriptor = (ExportDescriptor) s_2.f(parcel, header, ExportDescriptor.CREATOR);
                            break;
                        // The char literals '\b', '\t' and '\n' are ids 8, 9 and 10, compared
                        // against the same low 16 bits as the numeric cases.
                        case '\b':
                            booleanToggle = (BooleanToggle) s_2.f(parcel, header, BooleanToggle.CREATOR);
                            break;
                        case '\t':
                            exportProperty = (ExportProperty) s_2.f(parcel, header, ExportProperty.CREATOR);
                            break;
                        case '\n':
                            exportSupplement = (ExportSupplement) s_2.f(parcel, header, ExportSupplement.CREATOR);
                            break;
                        case 11:
                            exportAnnex = (ExportAnnex) s_2.f(parcel, header, ExportAnnex.CREATOR);
                            break;
                        default:
                            s_2.B(parcel, header);
                            break;
                    }
                }
                s_2.p(parcel, end);
                // Any of the ten parts absent from the parcel is passed as null.
                return new ExportConvertingState(textHolder, itemListHolder, booleanOption, exportAttachment, exportDetail, exportDescriptor, booleanToggle, exportProperty, exportSupplement, exportAnnex);
            }
            case 13: {
                int end = s_2.C(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same single-boolean layout as kinds 6 and 23; only the result type differs.
                    if (((char) header) != 1) {
                        s_2.B(parcel, header);
                    } else {
                        flag = s_2.t(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new BooleanOutput(flag);
            }
            case 14: {
                int end = s_2.C(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = s_2.d(parcel, header);
                    } else if (field != 2) {
                        s_2.B(parcel, header);
                    } else {
                        second = s_2.d(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                // Id 1 becomes the first array and id 2 the second; either may be null if absent,
                // and id 0 or any id above 2 goes to B.
                return new BytePair(first, second);
            }
            case 15: {
                int end = s_2.C(parcel);
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // The flag defaults to false and the array to null when their ids are
                        // missing.
                        flag = s_2.t(parcel, header);
                    } else if (field != 2) {
                        s_2.B(parcel, header);
                    } else {
                        bytes = s_2.d(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new FlaggedBytes(flag, bytes);
            }
            case 16: {
                int end = s_2.C(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 2 to 6 fill the five arrays in order; id 1 is not stored and goes to B.
                    if (field == 2) {
                        first = s_2.d(parcel, header);
                    } else if (field == 3) {
                        second = s_2.d(parcel, header);
                    } else if (field == 4) {
                        third = s_2.d(parcel, header);
                    } else if (field == 5) {
                        fourth = s_2.d(parcel, header);
                    } else if (field != 6) {
                        s_2.B(parcel, header);
                    } else {
                        fifth = s_2.d(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new ByteArrayBundle(first, second, third, fourth, fifth);
            }
            case 17: {
                int end = s_2.C(parcel);
                byte[] first = null;
                byte[] second = null;
                String[] strings = null;
                byte[] third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = s_2.d(parcel, header);
                    } else if (field == 3) {
                        second = s_2.d(parcel, header);
                    } else if (field == 4) {
                        third = s_2.d(parcel, header);
                    } else if (field != 5) {
                        s_2.B(parcel, header);
                    } else {
                        strings = s_2.h(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                // Constructor order differs from id order: ids 2, 3 and 4 give the three byte
                // arrays, and the string array from id 5 goes last.
                return new BytesWithStringArray(first, second, third, strings);
            }
            case 18: {
                int end = s_2.C(parcel);
                int first = 0;
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = s_2.w(parcel, header);
                    } else if (field == 3) {
                        text = s_2.g(parcel, header);
                    } else if (field != 4) {
                        s_2.B(parcel, header);
                    } else {
                        second = s_2.w(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                // The text from id 3 is passed last, after the ints from ids 2 and 4, each of
                // which defaults to 0.
                return new NumberedText(first, second, text);
            }
            case 19: {
                int end = s_2.C(parcel);
                String first = null;
                String second = null;
                String third = null;
                Boolean flag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = s_2.g(parcel, header);
                    } else if (field == 3) {
                        // When the value from z is 0 the Boolean stays null, so this field has
                        // three states, null, false and true, instead of defaulting to false.
                        int size = s_2.z(parcel, header);
                        if (size == 0) {
                            flag = null;
                        } else {
                            s_2.F(parcel, size, 4);
                            // Any nonzero int counts as true: a stored 0 gives FALSE, while 1 or 7
                            // both give TRUE.
                            flag = Boolean.valueOf(parcel.readInt() != 0);
                        }
                    } else if (field == 4) {
                        second = s_2.g(parcel, header);
                    } else if (field != 5) {
                        s_2.B(parcel, header);
                    } else {
                        third = s_2.g(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                // The Boolean from id 3 is the last argument even though its id sits between the
                // strings from ids 2 and 4; id 5's string is the third argument.
                return new StringsWithOptionalFlag(first, second, third, flag);
            }
            case 20:
                // Reads a bare int with no tagged header; the factory's checked exception is
                // rethrown unchecked, as in the string kinds.
                int algorithmId = parcel.readInt();
                try {
                    return AlgorithmIdValue.fromValue(algorithmId);
                } catch (COSEAlgorithmIdentifier$UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            case 21: {
                int end = s_2.C(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Id 1 fills the long, which becomes the first constructor argument and
                        // stays 0 if absent; the three arrays from ids 2 to 4 follow it.
                        timestamp = s_2.x(parcel, header);
                    } else if (field == 2) {
                        first = s_2.d(parcel, header);
                    } else if (field == 3) {
                        second = s_2.d(parcel, header);
                    } else if (field != 4) {
                        s_2.B(parcel, header);
                    } else {
                        third = s_2.d(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new TimedBytes(timestamp, first, second, third);
            }
            case 22: {
                int end = s_2.C(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s_2.B(parcel, header);
                    } else {
                        // Same shape as kind 8, but each element comes through TimedBytes.CREATOR;
                        // a missing id gives a null list.
                        list = s_2.k(parcel, header, TimedBytes.CREATOR);
                    }
                }
                s_2.p(parcel, end);
                return new ItemListHolder(list);
            }
            case 23: {
                int end = s_2.C(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s_2.B(parcel, header);
                    } else {
                        flag = s_2.t(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new BooleanToggle(flag);
            }
            case 24:
                int errorCode = parcel.readInt();
                try {
                    // Unlike every other single-value kind, an unsupported code is rethrown as
                    // IllegalArgumentException rather than RuntimeException, so this kind fails
                    // with its own exception type.
                    return ErrorCodeValue.toErrorCode(errorCode);
                } catch (ErrorCode$UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            case 25: {
                int end = s_2.C(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept; id 1 and every other id go to B, and the text stays null
                    // if id 2 never appears.
                    if (((char) header) != 2) {
                        s_2.B(parcel, header);
                    } else {
                        text = s_2.g(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                return new TextHolder(text);
            }
            case 26: {
                int end = s_2.C(parcel);
                Intent intent = null;
                String first = null;
                String second = null;
                BitmapTeleporter bitmapTeleporter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // Ids 2 and 5 are nested objects read through the Intent and
                        // BitmapTeleporter CREATORs, and ids 3 and 4 are strings; each stays null
                        // when absent.
                        intent = (Intent) s_2.f(parcel, header, Intent.CREATOR);
                    } else if (field == 3) {
                        first = s_2.g(parcel, header);
                    } else if (field == 4) {
                        second = s_2.g(parcel, header);
                    } else if (field != 5) {
                        s_2.B(parcel, header);
                    } else {
                        bitmapTeleporter = (BitmapTeleporter) s_2.f(parcel, header, BitmapTeleporter.CREATOR);
                    }
                }
                s_2.p(parcel, end);
                return new com.google.android.gms.instantapps.b(intent, first, second, bitmapTeleporter);
            }
            case 27: {
                int end = s_2.C(parcel);
                int number = 0;
                String text = null;
                Account[] accounts = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        number = s_2.w(parcel, header);
                    } else if (field == 3) {
                        text = s_2.g(parcel, header);
                    } else if (field != 4) {
                        s_2.B(parcel, header);
                    } else {
                        // The Account[] for id 4 is built through Account.CREATOR and cast; the
                        // int from id 2 defaults to 0 and the text to null when absent.
                        accounts = (Account[]) s_2.j(parcel, header, Account.CREATOR);
                    }
                }
                s_2.p(parcel, end);
                return new com.google.android.gms.internal.instantapps.c(number, text, accounts);
            }
            case 28: {
                int end = s_2.C(parcel);
                String[] first = null;
                String[] second = null;
                String[] third = null;
                String[] fourth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 to 4 each give a string array; any that are absent stay null.
                    if (field == 1) {
                        first = s_2.h(parcel, header);
                    } else if (field == 2) {
                        second = s_2.h(parcel, header);
                    } else if (field == 3) {
                        third = s_2.h(parcel, header);
                    } else if (field != 4) {
                        s_2.B(parcel, header);
                    } else {
                        fourth = s_2.h(parcel, header);
                    }
                }
                s_2.p(parcel, end);
                // field 4 is passed before field 3
                return new com.google.android.gms.internal.instantapps.e_2(first, second, fourth, third);
            }
            // Reached for kind 29 and for every kind outside 0 to 28, so such a kind yields this
            // type rather than an exception.
            default: {
                int end = s_2.C(parcel);
                int number = 0;
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = s_2.g(parcel, header);
                            break;
                        case 3:
                            // Id 3 is the only int field; in the constructor it follows the string
                            // from id 2, then ids 4 to 8 fill the remaining strings in order.
                            number = s_2.w(parcel, header);
                            break;
                        case 4:
                            second = s_2.g(parcel, header);
                            break;
                        case 5:
                            third = s_2.g(parcel, header);
                            break;
                        case 6:
                            fourth = s_2.g(parcel, header);
                            break;
                        case 7:
                            fifth = s_2.g(parcel, header);
                            break;
                        case '\b':
                            sixth = s_2.g(parcel, header);
                            break;
                        case '\t':
                            // read and discarded
                            s_2.g(parcel, header);
                            break;
                        default:
                            s_2.B(parcel, header);
                            break;
                    }
                }
                s_2.p(parcel, end);
                return new com.google.android.gms.internal.instantapps.f_2(first, number, second, third, fourth, fifth, sixth);
            }
        }
    }

    /**
     * Makes an array of size i whose element type follows the same kind numbering as
     * createFromParcel, so kind 5 gives StringPairRecord[] and any kind outside 0 to 28 gives the
     * default type's array. Every slot starts null, and a negative i throws
     * NegativeArraySizeException from the array creation.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.$kind) {
            case 0:
                return new StringTripleRecord[i];
            case 1:
                return new CredentialTypeValue[i];
            case 2:
                return new BytesAndStringsRecord[i];
            case 3:
                return new ResidentKeyValue[i];
            case 4:
                return new TokenBindingStatusValue[i];
            case 5:
                return new StringPairRecord[i];
            case 6:
                return new BooleanOption[i];
            case 7:
                return new ParsedStringValue[i];
            case 8:
                return new CommentListUiState[i];
            case 9:
                return new AttestationPreferenceValue[i];
            case 10:
                return new NumericEntry[i];
            case 11:
                return new CompositeOutput[i];
            case 12:
                return new ExportConvertingState[i];
            case 13:
                return new BooleanOutput[i];
            case 14:
                return new BytePair[i];
            case 15:
                return new FlaggedBytes[i];
            case 16:
                return new ByteArrayBundle[i];
            case 17:
                return new BytesWithStringArray[i];
            case 18:
                return new NumberedText[i];
            case 19:
                return new StringsWithOptionalFlag[i];
            case 20:
                return new AlgorithmIdValue[i];
            case 21:
                return new TimedBytes[i];
            case 22:
                return new ItemListHolder[i];
            case 23:
                return new BooleanToggle[i];
            case 24:
                return new ErrorCodeValue[i];
            case 25:
                return new TextHolder[i];
            case 26:
                return new com.google.android.gms.instantapps.b[i];
            case 27:
                return new com.google.android.gms.internal.instantapps.c[i];
            case 28:
                return new com.google.android.gms.internal.instantapps.e_2[i];
            default:
                return new com.google.android.gms.internal.instantapps.f_2[i];
        }
    }
}
