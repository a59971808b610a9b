/*
 * Encodes and decodes the note board's binary messages, each of which starts with a one-byte type:
 * 0 rewrite, 1 register, 2 color/size/background update, 3 pen point, 4 clear, 5 undo and 6
 * background URL. Encoders write multi-byte numbers big-endian and join parts with
 * ConvertUtils.byteMerger. Decoders read through readBytes, which zero-pads short input, and wrap
 * the fields in NotePointBean. paraseList dispatches each array by its type byte, and deleHeader
 * strips the six-byte prefix that headerData builds.
 */
package com.jallanix.common.ui.note;

import android.graphics.Color;

import com.jallanix.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class NoteByteUtil {
    /**
     * Two fixed bytes, then the numeric device id as four big-endian bytes. For example, id 258
     * gives [1, 0, 0, 0, 1, 2]. A non-numeric id throws NumberFormatException.
     */
    public static byte[] headerData(String deviceId) {
        int id = Integer.parseInt(deviceId);
        byte[] header_data = new byte[]{
                0x01,
                0x00,
                (byte) ((id >> 24) & 0xff),
                (byte) ((id >> 16) & 0xff),
                (byte) ((id >> 8) & 0xff),
                (byte) (id & 0xff)
        };
        Timber.d("header_data:" + Arrays.toString(header_data));
        return header_data;
    }

    /**
     * Layout: type 1, width and height as two big-endian bytes each, a uid length byte, the uid
     * bytes, then a length-prefixed trailing field. Only the low 16 bits of width and height
     * survive, so 1920 becomes 0x07, 0x80.
     */
    public static byte[] registerData(int width, int height, String uid) {
        // uid must be numeric
        Integer.parseInt(uid);
        byte[] register_data = new byte[]{
                0x01,
                (byte) ((width >> 8) & 0xff),
                (byte) (width & 0xff),
                (byte) ((height >> 8) & 0xff),
                (byte) (height & 0xff),
        };
        byte[] uid_byte = uid.getBytes();
        byte[] uid_len = new byte[]{
                (byte) (uid_byte.length & 0xff)
        };
        byte[] pro = "".getBytes();
        byte[] pro_len = new byte[]{
                (byte) (pro.length & 0xff)
        };
        byte[] data = ConvertUtils.byteMerger(register_data, uid_len);
        data = ConvertUtils.byteMerger(data, uid_byte);
        data = ConvertUtils.byteMerger(data, pro_len);
        data = ConvertUtils.byteMerger(data, pro);
        Timber.d("registerData:" + Arrays.toString(data));
        return data;
    }


    /**
     * Splits an ARGB int into red, green and blue bytes and drops the alpha. For example,
     * 0xFF336699 with size 5 and bg 1 gives [2, 0x33, 0x66, 0x99, 5, 1]. size and bg keep only
     * their low 8 bits.
     */
    public static byte[] updateData(int color, int size, int bg) {
        int red = (color & 0x00ff0000) >> 16;
        int green = (color & 0x0000ff00) >> 8;
        int blue = (color & 0x000000ff);
        Timber.d("red:" + red + "-green:" + green + "-blue:" + blue);
        byte[] update_data = new byte[]{
                0x02,
                (byte) red,
                (byte) ((green) & 0xff),
                (byte) ((blue) & 0xff),
                (byte) ((size) & 0xff),
                (byte) ((bg) & 0xff)
        };
        Timber.d("update_data:" + Arrays.toString(update_data));
        return update_data;
    }

    /**
     * Type 3, then x and y as two big-endian bytes each, then a pressure byte and the event byte.
     * For example, sx 300 and sy 10 give 0x01,0x2C and 0x00,0x0A. The pressure byte is the low 8
     * bits of pressure*255, so pressure 1 gives 255.
     */
    public static byte[] panelData(int event, int sx, int sy, int pressure) {
        byte[] panel_data = new byte[]{
                0x03,
                (byte) ((sx >> 8) & 0xff),
                (byte) (sx & 0xff),
                (byte) ((sy >> 8) & 0xff),
                (byte) (sy & 0xff),
                (byte) ((pressure * 255) & 0xff),
                (byte) ((event) & 0xff),
        };
        Timber.d("panel_data:" + Arrays.toString(panel_data));
        return panel_data;
    }

    public static byte[] undoData() {
        byte[] undo_data = new byte[]{
                0x05
        };
        Timber.d("undo_data:" + Arrays.toString(undo_data));
        return undo_data;
    }

    public static byte[] clearData() {
        byte[] clear_data = new byte[]{
                0x04
        };
        Timber.d("clear_data:" + Arrays.toString(clear_data));
        return clear_data;
    }
    public static byte[] rewriteData() {
        byte[] rewrite_data = new byte[]{
                0x00
        };
        Timber.d("rewrite_data:" + Arrays.toString(rewrite_data));
        return rewrite_data;
    }
    /**
     * Type 6, then a two-byte big-endian count of the URL's bytes, then those bytes. A 20-byte URL
     * yields 0x06, 0x00, 0x14 followed by the 20 bytes.
     */
    public static byte[] changeBoardbg(String url) {
        byte[] header = new byte[]{
                0x06
        };
        byte[] url_byte = url.getBytes();
        int url_len = url_byte.length;
        byte[] r_bytes = new byte[]{
                (byte) ((url_len >> 8) & 0xff),
                (byte) (url_len & 0xff)
        };

        byte[] by = ConvertUtils.byteMerger(header, r_bytes);

        by = ConvertUtils.byteMerger(by, url_byte);
        Timber.d("changeboard_data:" + Arrays.toString(by));
        return by;
    }

    /**
     * Drops the first six bytes, which is the size of headerData's output. Input shorter than six
     * bytes yields an empty array, because readBytes clamps a negative count to zero.
     */
    public static byte[] deleHeader(byte[] data) {
        byte[] bytes = readBytes(data, 6, data.length - 6);
        return bytes;
    }

    /**
     * Returns exactly max(0, count) bytes. It copies whatever exists from start and leaves the
     * rest zero, so a 3-byte array read at 1 for 4 gives two copied bytes and two zeros.
     */
    private static byte[] readBytes(byte[] data, int start, int count) {
        byte[] bytes = new byte[Math.max(0, count)];
        int available = Math.min(bytes.length, data.length - start);
        if (start >= 0 && available > 0) {
            System.arraycopy(data, start, bytes, 0, available);
        }
        return bytes;
    }

    /**
     * Clamps a declared length to the bytes left after start, or to zero if none remain. For
     * example, length 50 at start 6 of a 10-byte array gives 4.
     */
    private static int boundedLength(byte[] data, int start, int length) {
        return Math.max(0, Math.min(length, data.length - start));
    }

    /**
     * Follows registerData's layout. The uid and trailing-field lengths are both bounded before
     * reading, and every offset after the uid shifts by the bounded uid length.
     */
    public static NotePointBean paraseRegister(byte[] data) {
        byte[] r = readBytes(data, 1, 2);
        byte[] s = readBytes(data, 3, 2);
        int width = ConvertUtils.byte2Int(r);
        int height = ConvertUtils.byte2Int(s);
        byte[] u = readBytes(data, 5, 1);
        int uid_len = boundedLength(data, 6, ConvertUtils.byte2Int(u));
        String uid = ConvertUtils.byte2Str(readBytes(data, 6, uid_len));
        byte[] p = readBytes(data, 6 + uid_len, 1);
        int pro_len = boundedLength(data, 6 + uid_len + 1, ConvertUtils.byte2Int(p));
        String pro = ConvertUtils.byte2Str(readBytes(data, 6 + uid_len + 1, pro_len));
        Timber.d("changeboard_data:width:" + width + "|height:" + height + "|uid:" + uid + "|pro:" + pro + "------" + uid);
        return new NotePointBean(0, 0, 1, width, height, 0, 0, 0, 6 + uid_len + 1, 0, 0, 0);
    }

    /**
     * Color.rgb rebuilds an opaque color from the three bytes, so any alpha in the original color
     * is not restored.
     */
    public static NotePointBean paraseUpdate(byte[] data) {
        byte[] r = readBytes(data, 1, 1);
        byte[] g = readBytes(data, 2, 1);
        byte[] b = readBytes(data, 3, 1);
        byte[] s = readBytes(data, 4, 1);
        byte[] m = readBytes(data, 5, 1);
        int rInt = ConvertUtils.byte2Int(r);
        int gInt = ConvertUtils.byte2Int(g);
        int bInt = ConvertUtils.byte2Int(b);
        int sInt = ConvertUtils.byte2Int(s);
        int mInt = ConvertUtils.byte2Int(m);
        int color = Color.rgb(rInt, gInt, bInt);
        Timber.d("paraseUpdate r:" + rInt + "|g:" + gInt + "|b:" + bInt + "|size:" + sInt + "|bg:" + mInt);
        return new NotePointBean(0, 0, 2, 0, 0, sInt, mInt, 0, 6, 0, 0, color);
    }

    /**
     * Fields are read in panelData's order: x at 1, y at 3, pressure at 5 and event at 6.
     */
    public static NotePointBean parasePanel(byte[] data) {
        byte[] sx = readBytes(data, 1, 2);
        byte[] sy = readBytes(data, 3, 2);
        int sxInt = ConvertUtils.byte2Int(sx);
        int syInt = ConvertUtils.byte2Int(sy);
        byte[] pressure = readBytes(data, 5, 1);
        byte[] event = readBytes(data, 6, 1);
        int pressureInt = ConvertUtils.byte2Int(pressure);
        int eventInt = ConvertUtils.byte2Int(event);
        Timber.d("parasePanel x:" + sxInt + "|y:" + syInt + "|presure:" + pressureInt + "|action:" + eventInt);
        return new NotePointBean(sxInt, syInt, 3, 0, 0, 0, 0, 0, 7, eventInt, pressureInt, 0);
    }

    public static NotePointBean paraseUndo(byte[] data) {
        return new NotePointBean(0, 0, 5, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    }

    public static NotePointBean paraseClear(byte[] data) {
        return new NotePointBean(0, 0, 4, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    }

    public static NotePointBean paraseRewrite(byte[] data) {
        return new NotePointBean(0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    }

    /**
     * The URL length is clamped to the bytes left, so a truncated message yields a shorter URL
     * instead of an exception.
     */
    public static NotePointBean paraseChangeBoard(byte[] data) {
        byte[] len = readBytes(data, 1, 2);
        int url_len = boundedLength(data, 3, ConvertUtils.byte2Int(len));
        String url = ConvertUtils.byte2Str(readBytes(data, 3, url_len));
        Timber.d("url:" + url);
        NotePointBean bean = new NotePointBean(0, 0, 6, 0, 0, 0, 0, 0, 3 + url_len, 0, 0, 0);
        bean.url=url;
        return bean;
    }

    /**
     * Each array is decoded by its first byte; unknown types and empty arrays decode as rewrite.
     */
    public static List<NotePointBean> paraseList(List<byte[]> bytes) {
        // Produces one bean per input array, in the same order.
        List<NotePointBean> list = new ArrayList<>();
        for (byte[] data : bytes) {
            byte[] start = readBytes(data, 0, 1);
            int dataType = ConvertUtils.byte2Int(start);
            NotePointBean bean;
            if (dataType == 0) {
                bean = paraseRewrite(data);
            } else if (dataType == 1) {
                bean = paraseRegister(data);
            } else if (dataType == 2) {
                bean = paraseUpdate(data);
            } else if (dataType == 3) {
                bean = parasePanel(data);
            } else if (dataType == 4) {
                bean = paraseClear(data);
            } else if (dataType == 5) {
                bean = paraseUndo(data);
            } else if (dataType == 6) {
                bean = paraseChangeBoard(data);
            }  else {
                bean = paraseRewrite(data);
            }
            list.add(bean);
        }
        return list;
    }

}
