/*
 * Builds a note as a sequence of binary records and mirrors them to the WebSocket connection.
 * Register, style update, point and background change actions are encoded by NoteByteUtil and
 * appended to panelList. When the static sendData flag or the per-instance connectBlueTooth flag
 * is set, each record is also sent with a uid header prepended; undo, clear and rewrite send a
 * record without appending one. Incoming bytes go through analytical, which decodes records and
 * learns the remote canvas scale used by pointAct and incoming points. getPanelFile writes the
 * stored records to a cache file named by noteId.
 */
package com.jallanix.common.ui.note;

import android.content.Context;

import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.utils.ConvertUtils;
import com.jallanix.common.utils.FileIOUtils;
import com.jallanix.common.utils.FileUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.websocket.WebSocketHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class NoteDataHelper {

    /**
     * Needed only by getPanelFile to locate the disk cache directory.
     */
    private Context mContext;

    /**
     * Passed to NoteByteUtil for the header and for register records.
     */
    private String uid;
    /**
     * Defaults to true, so records are sent even while sendData is false unless a caller turns
     * this off.
     */
    private boolean connectBlueTooth = true;

    public void setConnectBlueTooth(boolean connectBlueTooth) {
        this.connectBlueTooth = connectBlueTooth;
    }

    /**
     * 是否发送笔记数据
     */
    public static boolean sendData = false;
    /**
     * Records of the current note in the order they were produced; undoAct removes entries by
     * index and getPanelFile concatenates them in this order.
     */
    public List<byte[]> panelList = new ArrayList<byte[]>();

    private int bg = 0;
    /**
     * Pen size; updateAct multiplies it by 10 before encoding, so the default 2 goes out as 20.
     */
    private int size = 2;

    private int color = 0;

    private int width = 0;
    private int height = 0;

    /**
     * Remote canvas width divided by local width, set when analytical decodes a register record; 1
     * means no conversion. Outgoing points are multiplied by it and incoming points divided by it.
     */
    private float scale = 1;

    /**
     * Names the cache file written by getPanelFile; setNewPanel replaces it with a new random
     * UUID.
     */
    private String noteId;
    private NoteDataHelperListener helperListener;
    private QueryNotesListBean.ListBean willOpenNoteBean;

    /**
     * While true, pointAct encodes pen points (type 1) as type 2.
     */
    private boolean eraser = false;
    /**
     * Decides whether getPanelFile starts the file with the uid header; setExistPanel turns it off
     * because the stored panel is used as given.
     */
    private boolean needHeader = true;

    /**
     * Starts a new note with a random noteId, whereas the three-argument constructor reuses a
     * given id.
     */
    public NoteDataHelper(Context context, String uid) {
        this.uid = uid;
        this.mContext = context;
        this.noteId = UUID.randomUUID().toString();
    }

    public void setHelperListener(NoteDataHelperListener helperListener) {
        this.helperListener = helperListener;
    }

    public QueryNotesListBean.ListBean getWillOpenNoteBean() {
        return willOpenNoteBean;
    }

    public void setWillOpenNoteBean(QueryNotesListBean.ListBean willOpenNoteBean) {
        this.willOpenNoteBean = willOpenNoteBean;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public NoteDataHelper(Context context, String uid, String noteId) {
        this.uid = uid;
        this.mContext = context;
        this.noteId = noteId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /**
     * Each style setter stores its field and then emits one update record carrying all three
     * current values, so every update record holds the whole style.
     */
    public void setSize(int size) {
        this.size = size;
        updateAct(color, size, bg);
    }

    public void setColor(int color) {
        this.color = color;
        updateAct(color, size, bg);
    }

    public void setBg(int bg) {
        this.bg = bg;
        updateAct(color, size, bg);
    }

    public int getBg() {
        return bg;
    }

    /**
     * 对方 用 已有Panel
     */
    public void setExistPanel(byte[] panel) {
        // Replaces the whole history with one received panel: a rewrite record goes out first,
        // then the list holds only this panel, which is sent without the header other records get.
        needHeader = false;
        rewriteAct();
        panelList.clear();
        panelList.add(panel);
        if (sendData || connectBlueTooth) {
            WebSocketHelper.getInstance().sendMessage(panel);
        }
    }

    public void setNewPanel() {
        // Starts a fresh note with a new id, an empty history and a register record for the
        // current width and height.
        needHeader = true;
        setNoteId(UUID.randomUUID().toString());
        panelList.clear();
        registerAct();
    }

    private byte[] headerbyte() {
        return NoteByteUtil.headerData(uid);
    }

    /**
     * Sends a rewrite record, then appends a register record for width, height and uid; earlier
     * history is kept, which is why setNewPanel clears panelList before calling this.
     */
    public void registerAct() {
        rewriteAct();
        byte[] temp = NoteByteUtil.registerData(width, height, uid);
        panelList.add(temp);
        if (sendData || connectBlueTooth) {
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    public void reRegisterAct() {
        // Same as registerAct except the history is emptied first, leaving the register record as
        // the only entry.
        panelList.clear();
        rewriteAct();
        byte[] temp = NoteByteUtil.registerData(width, height, uid);
        panelList.add(temp);
        if (sendData || connectBlueTooth) {
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }

    }

    /**
     * 改变 笔的颜色/笔的大小/画布背景
     *
     * @param c    new color
     * @param size 笔记大小(缩放）
     * @param bg   画布背景
     */
    public void updateAct(int c, float size, int bg) {
        // Size is multiplied by 10 and truncated, e.g. 1.25 becomes 12.
        byte[] temp = NoteByteUtil.updateData(c, (int) (size * 10), bg);
        panelList.add(temp);
        if (sendData || connectBlueTooth) {
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    /**
     * 每一笔的点数据
     *
     * @param type     动作 1 画笔 2 橡皮擦
     * @param x        x坐标，只保留整数值
     * @param y        y坐标，只保留整数值
     * @param pressure 坐标点的压力
     */
    public void pointAct(int type, int x, int y, int pressure) {

        // Converts local coordinates to the remote canvas, e.g. with scale 2.0 the point (100, 50)
        // is encoded as (200, 100).
        if (scale != 1) {
            x = (int) (x * scale);
            y = (int) (y * scale);
        }

        // With the eraser on, a pen point (type 1) becomes type 2; other types pass unchanged.
        byte[] temp = NoteByteUtil.panelData(type == 1 && eraser ? 2 : type, x, y, pressure);
        panelList.add(temp);
        if (sendData || connectBlueTooth) {
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    public void undoAct() {
        if (panelList.size() != 0) {
            // Parses the history into beans and removes panelList entries by the bean index,
            // relying on index i of both lists naming the same record.
            List<NotePointBean> hisList = NoteByteUtil.paraseList(panelList);
            int start = -1;
            boolean check = false;
            // Walks backwards so removals never shift indices still to be visited. The first
            // marker met (type 3, action 0) starts removal, and entries are removed up to and
            // including the next marker, where the loop stops. For [A*, B, C*, D] with * as
            // markers, D stays and C, B, A are removed; with a single marker it and everything
            // before it go.
            for (int i = hisList.size() - 1; i > -1; i--) {
                NotePointBean bean = hisList.get(i);
                if (bean.type == 3 && bean.action == 0) {
                    if (start == -1) {
                        start = i;
                        check = true;
                    } else {
                        check = false;
                        panelList.remove(i);
                        break;
                    }
                }
                if (check) {
                    panelList.remove(i);
                }
            }
        }
        // The undo record is sent even when the history was already empty.
        if (sendData || connectBlueTooth) {
            byte[] temp = NoteByteUtil.undoData();
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    public void clearAct() {
        // The clear record is sent before the local history is emptied.
        if (sendData || connectBlueTooth) {
            byte[] temp = NoteByteUtil.clearData();
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
        panelList.clear();
    }

    public void rewriteAct() {
        if (sendData || connectBlueTooth) {
            byte[] temp = NoteByteUtil.rewriteData();
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    /**
     * 切换背景图
     *
     * @param bgUri 背景图链接
     */
    public void changeboardbg(String bgUri) {
        // Records a background change by its link; the string is encoded by NoteByteUtil.
        byte[] temp = NoteByteUtil.changeBoardbg(bgUri);
        panelList.add(temp);
        if (sendData || connectBlueTooth) {
            temp = ConvertUtils.byteMerger(headerbyte(), temp);
            WebSocketHelper.getInstance().sendMessage(temp);
        }
    }

    /**
     * 解析websocket返回的笔记数据
     */
    public List<NotePointBean> analytical(byte[] bytes) {
        // Strips the header, then decodes records one after another, using each bean's own length
        // to step to the next record.
        byte[] temp = NoteByteUtil.deleHeader(bytes);
        List<NotePointBean> beanList = new ArrayList<NotePointBean>();
        int length = 0;
        NotePointBean bean = null;
        while (temp.length > 0) {
            // The first byte selects the record kind; unknown codes are parsed as rewrite records.
            int code = ConvertUtils.byte2Int(ConvertUtils.subBytes(temp, 0, 1));
            if (code == 0) {
                bean = NoteByteUtil.paraseRewrite(temp);
            } else if (code == 1) {
                bean = NoteByteUtil.paraseRegister(temp);
                int tempWidth = bean.width;
                int tempHeight = bean.height;

                // e.g. remote width 2000 and local width 1000 give 2.0, which then applies to
                // later pointAct calls and incoming points.
                scale = (float) (tempWidth * 1.0 / width);
                // The listener hears only of landscape remote canvases, where width exceeds
                // height.
                if (tempWidth > tempHeight) {
                    if (null != helperListener)
                        helperListener.onChangeContentSize(tempWidth, tempHeight);
                }

                Timber.i("width:" + tempWidth + "------height:" + tempHeight + "------scale:" + scale);
            } else if (code == 2) {
                bean = NoteByteUtil.paraseUpdate(temp);
                // Only the local background is stored; no update record is recorded or sent.
                bg = bean.bg;
            } else if (code == 3) {
                bean = NoteByteUtil.parasePanel(temp);

                // Maps incoming coordinates back to the local canvas and truncates, e.g. 200 with
                // scale 2.0 becomes 100.
                float tempX = (float) (bean.x / scale);
                float tempY = (float) (bean.y / scale);

                bean.x = (int) tempX;
                bean.y = (int) tempY;

            } else if (code == 4) {
                bean = NoteByteUtil.paraseClear(temp);
            } else if (code == 5) {
                bean = NoteByteUtil.paraseUndo(temp);
            } else if (code == 6) {
                bean = NoteByteUtil.paraseChangeBoard(temp);
            } else {
                bean = NoteByteUtil.paraseRewrite(temp);
            }
            beanList.add(bean);
            length = bean.length;
            // A length of zero or beyond the remaining bytes ends decoding, so the loop always
            // terminates and any leftover bytes are dropped.
            if (length > 0 && length <= temp.length) {
                temp = ConvertUtils.subBytes(temp, length, temp.length - length);
            } else {
                temp = new byte[0];
            }

            Timber.d("modle type:" + bean.type);

        }
        return beanList;
    }

    public File getPanelFile() {
        String cachePath = NDFileUtils.getDiskCacheDir(mContext);
        Timber.i("note_id---" + noteId);
        String fileName = cachePath + "/" + noteId + ".txt";
        // An existing file of this name is deleted first; if the file cannot be created the method
        // returns null.
        if (FileUtils.createFileByDeleteOldFile(fileName)) {
            File file = FileUtils.getFileByPath(fileName);
            // The file holds the optional header followed by every stored record in order.
            byte[] temp = needHeader ? headerbyte() : new byte[0];
            for (byte[] bytes : panelList) {
                temp = ConvertUtils.byteMerger(temp, bytes);
            }
            FileIOUtils.writeFileFromBytesByChannel(file, temp, true, true);
            return file;
        }
        return null;
    }

    /**
     * Told the remote canvas size when a landscape register record is decoded.
     */
    public interface NoteDataHelperListener {
        void onChangeContentSize(int tempWidth, int tempHeight);
    }
}
