/*
 * Lays out one local video cell and up to five remote cells inside a view group, with one large
 * 16:9 main view on the left and 16:9 thumbnails stacked in one or two columns on the right.
 * setRemoteVideoInfos matches the incoming VideoInfo list against the existing remote cells by
 * participant id. It removes, updates or creates child views, then requests a layout. onLayout
 * then picks an arrangement from the child count. When a remote cell is flagged as active speaker
 * it takes the main area and the local cell moves to the first thumbnail slot.
 */
package com.jalrovik.view;

import android.content.Context;
import android.log.L;
import android.util.AttributeSet;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomVideoView extends VideoCellGroup {

	private static final String TAG = "CustomVideoView";

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Passes bounds in the view's own coordinates, so t is always 0 and the layouts can use b
	 * alone as the height when centering vertically.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		L.i(TAG, "onLayout, left : " + l + ", top : " + t + ", right : " + r + ", bottom : " + b);
		layoutChilds(0, 0, r - l, b - t);
	}

	/**
	 * Synchronized because it rewrites the shared remote cell list that the layout methods read.
	 */
	public synchronized void setRemoteVideoInfos(List<VideoInfo> videoInfos) {
		// A null list removes the remote views and clears mRemoteVideoCells, so later participants
		// get new cells that are added as child views again.
		if (videoInfos == null) {
			for (VideoCell videoCell : mRemoteVideoCells) {
				removeView(videoCell);
			}
			mRemoteVideoCells.clear();
			requestLayout();
			return;
		}

		mRemoteVideoInfos = videoInfos;
		L.i(TAG, "setRemoteVideoInfos, mRemoteVideoInfos.size : " + mRemoteVideoInfos.size() + ", mRemoteVideoCells.size : " + mRemoteVideoCells.size());

		if (mRemoteVideoCells.size() > 0) {// 删除之前有，现在没有的
			List<VideoCell> toDel = new ArrayList<VideoCell>();
			for (VideoCell cell : mRemoteVideoCells) {
				int size = mRemoteVideoInfos.size();
				// With an empty info list every existing cell is marked for removal, because the
				// inner loop below never runs.
				if (size == 0) {
					toDel.add(cell);
				}
				// A cell is marked only when the last info is reached without a match. For
				// example, cells {1,2} against infos {2}: cell 1 fails at i=0, which is the last
				// index, so it is marked, while cell 2 breaks out.
				for (int i = 0; i < size; i ++) {
					VideoInfo info = mRemoteVideoInfos.get(i);
					if (cell.getLayoutInfo().getParticipantId() == info.getParticipantId()) {
						break;
					} else {
						if (i == mRemoteVideoInfos.size() - 1) {
							toDel.add(cell);
						}
					}
				}
			}
			L.i(TAG, "setRemoteVideoInfos, toDel.size : " + toDel.size());
			for (VideoCell cell : toDel) {
				removeView(cell);
				mRemoteVideoCells.remove(cell);
			}
			toDel.clear();
		} else {
			for (VideoCell cell : mRemoteVideoCells) {
				removeView(cell);
			}
		}

		if (mRemoteVideoCells.size() > 0) {// 修改之前有，现在也有的
			for (VideoInfo info : mRemoteVideoInfos) {
				// When an info matches no existing cell, a new cell is appended at the last index.
				// The loop then visits that appended cell, which matches and breaks, so each info
				// adds at most one cell.
				for (int i = 0; i < mRemoteVideoCells.size(); i ++) {
					VideoCell cell = mRemoteVideoCells.get(i);
					if (info.getParticipantId() == cell.getLayoutInfo().getParticipantId()) {
						cell.setLayoutInfo(info);
						break;
					}

					if (i == mRemoteVideoCells.size() - 1) {// 新增
						mRemoteVideoCells.add(createRemoteCell(info, false));
					}
				}
			}
		} else {// 新增，mRemoteVideoInfos有，mRemoteVideoCells无
			for (VideoInfo info : mRemoteVideoInfos) {
				mRemoteVideoCells.add(createRemoteCell(info, false));
			}
		}

		L.i(TAG, "setRemoteVideoInfos,  mRemoteVideoCells.size : " + mRemoteVideoCells.size());

		// Cells past the fifth are removed as children of this group and dropped from the list,
		// so getChildCount() matches the cells that are laid out.
		if (mRemoteVideoCells.size() > 5) {
			for (VideoCell cell : mRemoteVideoCells.subList(5, mRemoteVideoCells.size())) {
				removeView(cell);
			}
			mRemoteVideoCells = mRemoteVideoCells.subList(0, 5);
		}

		requestLayout();
	}

	private void layoutChilds(int l, int t, int r, int b) {
		L.i(TAG, "layoutCells, childCount : " + getChildCount());

		// The count includes the local cell, so 2–4 children means 1–3 remotes, 5 means 4 remotes
		// and 6 means 5 remotes, the most setRemoteVideoInfos keeps.
		int childCount = getChildCount();
		if (childCount == 0) {
			return;
		} else if (childCount == 1) {
			layout1Full(l, t, r, b);
			return;
		} else if (childCount <= 4) {
			layoutRight3row1col(l, t, r, b);
			return;
		} else if (childCount == 5) {
			layoutRight4row1col(l, t, r, b);
			return;
		} else {
			layoutRight4row2col(l, t, r, b);
			return;
		}
	}

	private void layout1Full(int l, int t, int r, int b) {
		// Assumes the only child is the local cell, which holds when no remote cells exist.
		VideoCell videoCell = mLocalVideoCell;
		videoCell.setFullScreen(true);
		videoCell.setRectVisible(false);
		videoCell.setDraged(false);
		videoCell.layout(l, t, r, b);
	}

	private void layoutCell(VideoCell videoCell, int l, int t, int r, int b) {
		videoCell.setFullScreen(false);
		videoCell.setRectVisible(true);
		videoCell.setDraged(false);
		videoCell.layout(l, t, r, b);
	}

	private void layoutRight3row1col(int l, int t, int r, int b) {
		// Thumbnails are a third of the height at 16:9, and the main view takes the remaining
		// width. For 1920x1080: h=360, w=640, mainWidth=1280, mainHeight=720, and the main view
		// spans y 180–900.
		int h = (b - t) / 3;
		int w = h * 16 / 9;

		int mainWidth = r - l - w;
		int mainHeight = mainWidth * 9 / 16;

		VideoCell activeSpeakerCell = getActiveSpeakerCell();
		if (activeSpeakerCell == null) {
			layoutCell(mLocalVideoCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();
			// Centers the column of size thumbnails. With a speaker, the local cell takes the
			// speaker's slot, so the column still holds size cells; for example, size=2 at 1080
			// puts them at 180–540 and 540–900.
			int top = (b - h * size) / 2;
			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				layoutCell(videoCell, r - w, top, r, top + h);
				top += h;
			}
		} else {
			layoutCell(activeSpeakerCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();

			VideoCell videoCell1 = mLocalVideoCell;
			int top = (b - h * size) / 2;
			int l1 = r - w;
			layoutCell(videoCell1, l1, top, r, top + h);
			top += h;
			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				if (videoCell != activeSpeakerCell) {
					layoutCell(videoCell, l1, top, r, top + h);
					top += h;
				}
			}
		}
	}

	private void layoutRight4row1col(int l, int t, int r, int b) {
		// Four rows fill the full height, so the column starts at t with no centering. At 1080:
		// h=270, w=480, mainWidth=1440, mainHeight=810.
		int h = (b - t) / 4;
		int w = h * 16 / 9;

		int mainWidth = r - l - w;
		int mainHeight = mainWidth * 9 / 16;

		VideoCell activeSpeakerCell = getActiveSpeakerCell();
		if (activeSpeakerCell == null) {
			layoutCell(mLocalVideoCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();
			int top = t;

			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				layoutCell(videoCell, r - w, top, r, top + h);
				top += h;
			}
		} else {
			layoutCell(activeSpeakerCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();

			VideoCell videoCell1 = mLocalVideoCell;
			int top = t;
			int l1 = r - w;
			layoutCell(videoCell1, l1, top, r, top + h);
			top += h;
			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				if (videoCell != activeSpeakerCell) {
					layoutCell(videoCell, l1, top, r, top + h);
					top += h;
				}
			}
		}
	}

	// The first four small cells fill the rightmost column, the rest go into the column to its left.
	private void layoutRight4row2col(int l, int t, int r, int b) {
		// Two thumbnail columns are subtracted from the main width. At 1920x1080: w=480,
		// mainWidth=960, mainHeight=540, so the main view spans y 270–810.
		int h = (b - t) / 4;
		int w = h * 16 / 9;

		int mainWidth = r - l - w * 2;
		int mainHeight = mainWidth * 9 /16;

		VideoCell activeSpeakerCell = getActiveSpeakerCell();
		if (activeSpeakerCell == null) {
			layoutCell(mLocalVideoCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();
			int top = t;

			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				if (i < 4) {
					layoutCell(videoCell, r - w, top, r, top + h);
					// After the fourth cell, top returns to t so the next cells start at the top
					// of the left column.
					if (i == 3) {
						top = t;
					} else {
						top += h;
					}
				} else {
					layoutCell(videoCell, r - w * 2, top, r - w, top + h);
					top += h;
				}
			}
		} else {
			layoutCell(activeSpeakerCell, l, (b - mainHeight) / 2, l + mainWidth, (b + mainHeight) / 2);
			int size = mRemoteVideoCells.size();

			VideoCell videoCell1 = mLocalVideoCell;
			int top = t;
			int l1 = r - w;
			layoutCell(videoCell1, l1, top, r, top + h);
			top += h;
			// Counts only non-speaker cells. The local cell already fills row 0, so three remotes
			// complete the right column.
			int placed = 0;
			for (int i = 0; i < size; i ++) {
				VideoCell videoCell = mRemoteVideoCells.get(i);
				if (videoCell != activeSpeakerCell) {
					if (placed < 3) {
						layoutCell(videoCell, l1, top, r, top + h);
						// The reset is keyed on how many cells were placed, so skipping the
						// speaker does not shift where the second column begins.
						if (placed == 2) {
							top = t;
						} else {
							top += h;
						}
					} else {
						layoutCell(videoCell, r - w * 2, top, l1, top + h);
						top += h;
					}
					placed ++;
				}
			}
		}
	}

	private VideoCell getActiveSpeakerCell() {
		// The first flagged cell wins, and only that one is moved to the main area.
		for (VideoCell cell : mRemoteVideoCells) {
			if (cell.getLayoutInfo().isActiveSpeaker()) {
				return cell;
			}
		}

		return null;
	}

	private VideoCell createRemoteCell(VideoInfo remoteVidoeInfo, boolean isFullScreen) {
		L.i(TAG, "createRemoteCell, remoteVidoeInfo " + remoteVidoeInfo);
		VideoCell videoCell = new VideoCell(isFullScreen, getContext(), this);
		videoCell.setLayoutInfo(remoteVidoeInfo);

		// Adding the view raises getChildCount, which layoutChilds uses to choose the arrangement.
		addView(videoCell);
		return videoCell;
	}

	protected void createLocalCell(boolean isFullScreen) {
		// Every layout path positions mLocalVideoCell, so this must run before the first layout
		// pass.
		mLocalVideoCell = new VideoCell(isFullScreen, false, getContext(), this);
		mLocalVideoCell.setId(99);
		mLocalVideoCell.setLayoutInfo(mLocalVideoInfo);
		addView(mLocalVideoCell);
	}
}
