/*
 * Encodes and decodes the custom types sent over message channels by adding extra type tags to a
 * base value codec. The kind fixed at construction selects one of three tag families: four enums
 * sent as their raw value, two single-boolean messages, or three records flattened into lists of
 * fields. Any other kind, and any value or tag outside the chosen family, falls through to the
 * base codec. Writing emits a tag byte and then the payload, and readValueOfType matches that tag
 * and rebuilds the object, so both sides must agree on tags and field order.
 */
package app.pigeon;

import kotlin.collections.CollectionsKt;
import messaging.ValueCodec;
import records.Record129;
import records.Record130;
import records.Record131;
import unnamed.BooleanMessage129;
import unnamed.BooleanMessage130;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class PigeonMessageCodec extends ValueCodec {

    /**
     * type arrives as a signed byte, so the unsigned tags 129, 130, 131 and 132 written below show
     * up here as -127, -126, -125 and -124.
     */
    @Override
    public Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        Object decoded = null;
        switch (this.kind) {
            case 0: {
                Object found;
                if (type == -127) {
                    // The raw enum number is read as a Long and narrowed to int; for example, tag
                    // byte 0x81 followed by 2 yields the FileChooserMode whose raw is 2.
                    final Long number = (Long) this.readValue(byteBuffer);
                    if (number != null) {
                        final int rawValue = (int) (long) number;
                        final FileChooserMode[] values = FileChooserMode.values();
                        for (final FileChooserMode element : values) {
                            if (element.raw == rawValue) {
                                return element;
                            }
                        }
                    }
                    // A null number, or a raw value that matches no constant, decodes to null
                    // rather than throwing.
                    found = null;
                }
                else if (type == -126) {
                    final Long number = (Long) this.readValue(byteBuffer);
                    if (number != null) {
                        final int rawValue = (int) (long) number;
                        final ConsoleMessageLevel[] values = ConsoleMessageLevel.values();
                        for (final ConsoleMessageLevel element : values) {
                            if (element.raw == rawValue) {
                                return element;
                            }
                        }
                    }
                    found = null;
                }
                else if (type == -125) {
                    final Long number = (Long) this.readValue(byteBuffer);
                    if (number != null) {
                        final int rawValue = (int) (long) number;
                        final OverScrollMode[] values = OverScrollMode.values();
                        for (final OverScrollMode element : values) {
                            if (element.raw == rawValue) {
                                return element;
                            }
                        }
                    }
                    found = null;
                }
                else if (type == -124) {
                    final Long number = (Long) this.readValue(byteBuffer);
                    if (number != null) {
                        final int rawValue = (int) (long) number;
                        final SslErrorType[] values = SslErrorType.values();
                        for (final SslErrorType element : values) {
                            if (element.raw == rawValue) {
                                return element;
                            }
                        }
                    }
                    found = null;
                }
                else {
                    // Tags outside this family go to the base codec, which handles the standard
                    // value types.
                    found = super.readValueOfType(type, byteBuffer);
                }

                return found;
            }
            case 1: {
                if (type == -127) {
                    final Object read = this.readValue(byteBuffer);
                    List list = null;
                    // A payload that is not a List leaves decoded null, so the caller receives
                    // null instead of a cast failure.
                    if (read instanceof List) {
                        list = (List) read;
                    }
                    if (list != null) {
                        // The message is a one-element list holding only the Boolean; an empty
                        // list would make get(0) throw.
                        final Object value = list.get(0);
                        decoded = new BooleanMessage129((Boolean) value);
                    }
                }
                else if (type == -126) {
                    final Object read = this.readValue(byteBuffer);
                    List list = null;
                    if (read instanceof List) {
                        list = (List) read;
                    }
                    if (list != null) {
                        final Object value = list.get(0);
                        decoded = new BooleanMessage130((Boolean) value);
                    }
                }
                else {
                    decoded = super.readValueOfType(type, byteBuffer);
                }

                return decoded;
            }
            case 2: {
                if (type == -127) {
                    final Object read = this.readValue(byteBuffer);
                    List list = null;
                    if (read instanceof List) {
                        list = (List) read;
                    }
                    if (list != null) {
                        // Fields are read by position: seven strings at indices 0 to 6, then two
                        // Longs at 7 and 8, mirroring the write order for Record129 below.
                        decoded = new Record129((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (String) list.get(4), (String) list.get(5), (String) list.get(6), (Long) list.get(7), (Long) list.get(8));
                    }
                }
                else if (type == -126) {
                    final Object read = this.readValue(byteBuffer);
                    List list = null;
                    if (read instanceof List) {
                        list = (List) read;
                    }
                    if (list != null) {
                        // Record130 puts its single Long at index 4, between the fourth and fifth
                        // strings, so reordering either side shifts every later field.
                        decoded = new Record130((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (Long) list.get(4), (String) list.get(5), (String) list.get(6), (String) list.get(7));
                    }
                }
                else if (type == -125) {
                    final Object read = this.readValue(byteBuffer);
                    List list = null;
                    if (read instanceof List) {
                        list = (List) read;
                    }
                    if (list != null) {
                        decoded = new Record131((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3));
                    }
                }
                else {
                    decoded = super.readValueOfType(type, byteBuffer);
                }

                return decoded;
            }
            default:
                // Kinds other than 0, 1 and 2 use no custom tags at all.
                return super.readValueOfType(type, byteBuffer);
        }
    }

    @Override
    public void writeValue(final ByteArrayOutputStream byteArrayOutputStream, Object value) {
        switch (this.kind) {
            case 0:
                if (value instanceof FileChooserMode) {
                    // write(int) keeps only the low eight bits, so 129 becomes the byte that reads
                    // back as -127; the raw value is then written recursively and, not being one
                    // of these enums, reaches the base codec.
                    byteArrayOutputStream.write(129);
                    this.writeValue(byteArrayOutputStream, ((FileChooserMode) value).raw);
                }
                else if (value instanceof ConsoleMessageLevel) {
                    byteArrayOutputStream.write(130);
                    this.writeValue(byteArrayOutputStream, ((ConsoleMessageLevel) value).raw);
                }
                else if (value instanceof OverScrollMode) {
                    byteArrayOutputStream.write(131);
                    this.writeValue(byteArrayOutputStream, ((OverScrollMode) value).raw);
                }
                else if (value instanceof SslErrorType) {
                    byteArrayOutputStream.write(132);
                    this.writeValue(byteArrayOutputStream, ((SslErrorType) value).raw);
                }
                else {
                    super.writeValue(byteArrayOutputStream, value);
                }
                break;
            case 1:
                if (value instanceof BooleanMessage129) {
                    // This is the same byte as 129, written as a signed byte; the boolean is
                    // wrapped in a one-element list to match the list read path.
                    byteArrayOutputStream.write((byte) -127);
                    this.writeValue(byteArrayOutputStream, CollectionsKt.listOf(((BooleanMessage129) value).value));
                }
                else if (value instanceof BooleanMessage130) {
                    byteArrayOutputStream.write((byte) -126);
                    this.writeValue(byteArrayOutputStream, CollectionsKt.listOf(((BooleanMessage130) value).value));
                }
                else {
                    super.writeValue(byteArrayOutputStream, value);
                }
                break;
            case 2: {
                if (value instanceof Record129) {
                    byteArrayOutputStream.write((byte) -127);
                    // This list order is the wire format and must stay identical to the indices
                    // used in readValueOfType.
                    final List fields = CollectionsKt.listOf(((Record129) value).firstText, ((Record129) value).secondText, ((Record129) value).thirdText, ((Record129) value).fourthText, ((Record129) value).fifthText, ((Record129) value).sixthText, ((Record129) value).seventhText, ((Record129) value).firstNumber, ((Record129) value).secondNumber);
                    this.writeValue(byteArrayOutputStream, fields);
                }
                else if (value instanceof Record130) {
                    byteArrayOutputStream.write((byte) -126);
                    final List fields = CollectionsKt.listOf(((Record130) value).firstText, ((Record130) value).secondText, ((Record130) value).thirdText, ((Record130) value).fourthText, ((Record130) value).number, ((Record130) value).fifthText, ((Record130) value).sixthText, ((Record130) value).seventhText);

                    this.writeValue(byteArrayOutputStream, fields);
                }
                else if (value instanceof Record131) {
                    byteArrayOutputStream.write((byte) -125);
                    final List fields = CollectionsKt.listOf(((Record131) value).firstText, ((Record131) value).secondText, ((Record131) value).thirdText, ((Record131) value).fourthText);
                    this.writeValue(byteArrayOutputStream, fields);
                }
                else {
                    super.writeValue(byteArrayOutputStream, value);
                }
                break;
            }
            default:
                // Any kind outside 0 to 2 writes every value with the base codec.
                super.writeValue(byteArrayOutputStream, value);

        }
    }

    /**
     * Set at construction and never changed; tags overlap between kinds, so -127 means
     * FileChooserMode for kind 0, BooleanMessage129 for kind 1 and Record129 for kind 2, and both
     * ends need a codec of the same kind.
     */
    public final int kind;
    public PigeonMessageCodec(int kind) {
        super();
        this.kind = kind;
    }
}
