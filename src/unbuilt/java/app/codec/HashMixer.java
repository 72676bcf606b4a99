package app.codec;

import ak0.ValueType;

import com.valvotra.thesign.resources.Label;

import e3.FloatFormatter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

import app.graphics.paint.Brush;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import q5.Diagnostics;

import app.vars.Caller;
import app.vars.DefaultCaller;
import app.vars.MemberCaller;
import app.vars.ReturnTypeCaller;

import account.screens.AccountScreensKt;

import tf0.SafeContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.types3.AbstractDescriptor;

import yi0.Handle;
import yi0.HandleHolder;

import yj0.CallSite;
import yj0.Member;

public abstract class HashMixer {

    public static Caller chooseCaller(Member member) {
        if (member.isDefault()) {
            return DefaultCaller.INSTANCE;
        }
        AbstractDescriptor descriptor = (AbstractDescriptor) member;
        if (descriptor.hasModifier(8)) {
            return new MemberCaller(3, member, member.getOwner());
        }
        if (member.isConstructor()) {
            return new MemberCaller(5, member, member.getOwner());
        }
        if (descriptor.hasModifier(2)) {
            return new MemberCaller(member.getOwner().isInline() ? 7 : 6, member, member.getOwner());
        }
        if (member.getOwner().isInline()) {
            return new MemberCaller(2, member, member.getOwner());
        }
        return new MemberCaller(1, member, member.getOwner());
    }

    public static Caller chooseBoxedCaller(CallSite site) {
        Member member = (Member) site.getTarget();
        boolean dispatchReceiver =
                member.getReturnType().getRawType().equals(site.getReturnType().getRawType());
        if (dispatchReceiver) {
            return HashMixer.chooseCaller(member);
        }
        Caller dis = HashMixer.chooseCaller(member);
        return new ReturnTypeCaller(site.getReturnType().getRawType(), dis);
    }

    public static int typeCode(ValueType type) {
        if (type.matches(boolean.class)) {
            return 1;
        } else if (type.matches(byte.class)) {
            return 2;
        } else if (type.matches(short.class)) {
            return 3;
        } else if (type.matches(char.class)) {
            return 4;
        } else if (type.matches(int.class)) {
            return 5;
        } else if (type.matches(long.class)) {
            return 6;
        } else if (type.matches(float.class)) {
            return 7;
        } else if (type.matches(double.class)) {
            return 8;
        } else if (type.matches(String.class)) {
            return 9;
        } else if (type.matches(Class.class)) {
            return 10;
        } else if (type.isEnum()) {
            return 11;
        } else if (type.isAnnotation()) {
            return 12;
        } else if (type.isArray()) {
            return 13;
        }

        return 14;
    }

    public static int invokeOpcode(int kind) {
        switch (kind) {

            case 1: {
                return 182; // invokevirtual
            }
            case 2: {
                return 185; // invokeinterface
            }
            case 3: {
                return 184; // invokestatic
            }
            case 4:
            case 5:
            case 6:
            case 7: {
                return 183; // invokespecial
            }
        }
        throw null;
    }

    public static int invokeOpcodeFor(int kind) {
        switch (kind) {
            case 1:
            case 6: {
                return 182; // invokevirtual
            }
            case 4:
            case 5: {
                return 183; // invokespecial
            }
            case 2:
            case 7: {
                return 185; // invokeinterface
            }
            case 3: {
                return 184; // invokestatic
            }
        }
        throw null;
    }

    public static int descriptorChar(int kind) {
        switch (kind) {
            // Z
            case 1: return 'Z';

            // B
            case 2: return 'B';

            // S
            case 3: return 'S';

            // C
            case 4: return 'C';

            // I
            case 5: return 'I';

            // J
            case 6: return 'J';

            // F
            case 7: return 'F';

            // D
            case 8: return 'D';

            // s
            case 9: return 's';

            // c
            case 10:return 'c';

            // "e"
            case 11: return 'e';

            // @
            case 12: return '@';

            // [
            case 13: return '[';

            // something else
            case 14:    return '\u0000';

        }
        throw null;
    }

    public static final boolean isSimpleKind(int kind) {
        return kind == 3;
    }

    public static boolean isSpecialKind(int kind) {
        if (kind != 1 && kind != 2 && kind != 3) {
            if (kind == 4 || kind == 5) {
                return true;
            }
            throw null;
        }
        return false;
    }

    public static int hashLabel(Label label, int offset, int factor) {
        return (label.hashCode() + offset) * factor;
    }

    public static String tokenName(int token) {
        switch (token) {
            case 1: {
                return "BEGIN_ARRAY";
            }
            case 2: {
                return "END_ARRAY";
            }
            case 3: {
                return "BEGIN_OBJECT";
            }
            case 4: {
                return "END_OBJECT";
            }
            case 5: {
                return "NAME";
            }
            case 6: {
                return "STRING";
            }
            case 7: {
                return "NUMBER";
            }
            case 8: {
                return "BOOLEAN";
            }
            case 9: {
                return "NULL";
            }
            case 10: {
                return "END_DOCUMENT";
            }
        }
        return "null";
    }

    public static ClassCastException classCastOf(Object target) {
        target.getClass();
        return new ClassCastException();
    }

    public static String substringTrim(int trim, int start, String s) {
        return s.substring(start, s.length() - trim);
    }

    public static String appendError(String s, IOException exception) {
        return new StringBuilder(s).append(exception).toString();
    }

    public static void requireNonNull(int i, String s) {
        if (i == 0) {
            throw new NullPointerException(s);
        }
    }

    public static String appendList(StringBuilder base, List nameHint, char suffix) {
        base.append(nameHint);
        base.append(suffix);
        return base.toString();
    }

    public static String appendUnit(StringBuilder unit, Unit value, char suffix) {
        unit.append(value);
        unit.append(suffix);
        return unit.toString();
    }

    public static void failUnexpected(int value, String base, String tag) {
        Diagnostics.logWarning(tag, new StringBuilder(base).append(value).toString());
    }

    public static void appendFloat(float value, StringBuilder builder, String s) {
        builder.append((Object) FloatFormatter.format(value));
        builder.append(s);
    }

    public static void appendLong(long value, String separator, StringBuilder builder) {
        builder.append((Object) Brush.describe(value));
        builder.append(separator);
    }

    public static ASN1EncodableVector addSequence(ASN1EncodableVector sequence, ASN1EncodableVector result) {
        result.add(new DERSequence(sequence));
        return new ASN1EncodableVector();
    }

    public static byte[] getOctetsAt(ASN1Sequence sequence, int i) {
        return ASN1OctetString.getInstance(sequence.getObjectAt(i)).getOctets();
    }

    public static DERSequence addOctetSequence(ASN1EncodableVector result, ASN1OctetString octets, ASN1EncodableVector sequence) {
        result.add(octets);
        return new DERSequence(sequence);
    }

    public static DERSequence addDerOctetSequence(ASN1EncodableVector result, DEROctetString octets, ASN1EncodableVector sequence) {
        result.add(octets);
        return new DERSequence(sequence);
    }

    public static void setOnce(AtomicReferenceFieldUpdater updater, HandleHolder field, Handle value) {
        boolean set;
        do {
            set = updater.compareAndSet(field, null, value);
            if (set) {
                return;
            }
        } while (updater.get(field) == null);
    }

    public static boolean compareAndSetUndecided(AtomicReferenceFieldUpdater updater, SafeContinuation continuation) {
        CoroutineSingletons value = CoroutineSingletons.UNDECIDED;
        CoroutineSingletons undecided = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean set;
        do {
            set = updater.compareAndSet(continuation, value, undecided);
            if (set) {
                return true;
            }
        } while (updater.get(continuation) == value);
        return false;
    }

    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        AccountScreensKt.packDimensions(i);
        AccountScreensKt.packDimensions(i2);
        AccountScreensKt.packDimensions(i3);
        AccountScreensKt.packDimensions(i4);
        AccountScreensKt.packDimensions(i5);
    }
}
