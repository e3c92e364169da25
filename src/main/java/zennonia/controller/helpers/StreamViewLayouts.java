/*
 * Places video views in one FrameLayout: a DisplayVideoView per user id, created or reused on
 * request, and an optional camera preview kept first in allViews so it lands leftmost. Each create
 * or release of a single view re-runs the layout over allViews. That pass sizes and positions each
 * view, then lets VideoFrame views fix their aspect. All public methods first require the main
 * thread.
 */
package zennonia.controller.helpers;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mpview.bridge.UIApplication;

import zennonia.ui.DeviceCameraPreview;
import zennonia.ui.DisplayVideoView;
import zennonia.ui.VideoFrame;
import zennonia.utils.Logger;

public class StreamViewLayouts {
	private static final Logger log = Logger.getLogger(StreamViewLayouts.class);

	/**
	 * Keyed by user id. Each value is also in allViews, which additionally holds the camera
	 * preview and fixes the left-to-right order.
	 */
	private final Map<Long, DisplayVideoView> surfacesMap = new ConcurrentHashMap<>();
	private DeviceCameraPreview cameraPreview;
	private final List<View> allViews = Collections.synchronizedList(new ArrayList<>());
	private final FrameLayout mainLayout;

	public StreamViewLayouts(FrameLayout mainLayout) {
		this.mainLayout = mainLayout;
	}

	public DisplayVideoView createOutputSurface(long userId) {
		UIApplication.ensureMainThread();

		// Repeated calls for the same user return the existing view without adding it again or
		// re-running the layout.
		if (!surfacesMap.containsKey(userId)) {
			DisplayVideoView surfaceView = new DisplayVideoView(mainLayout.getContext());
			mainLayout.addView(surfaceView);

			surfacesMap.put(userId, surfaceView);
			allViews.add(surfaceView);
			updateLayouts();

			log.info("Creating view {} for {}", surfaceView, userId);
		}

		return surfacesMap.get(userId);
	}

	public void releaseOutputSurface(long userId) {
		UIApplication.ensureMainThread();

		DisplayVideoView view = surfacesMap.get(userId);
		if (view != null) {
			log.info("Releasing view {} for {}", view, userId);
			surfacesMap.remove(userId);
			allViews.remove(view);

			mainLayout.removeView(view);
			updateLayouts();
		}
	}

	public void releaseAll() {
		UIApplication.ensureMainThread();
		// Releasing the preview first also stops the camera and takes it out of allViews before
		// the loop. The remaining views are then removed without a layout pass.
		releaseCameraPreview();
		for (View v : allViews)
			mainLayout.removeView(v);
		allViews.clear();
		surfacesMap.clear();
	}

	public DeviceCameraPreview createCameraPreview() {
		UIApplication.ensureMainThread();

		if (cameraPreview == null) {
			cameraPreview = new DeviceCameraPreview(mainLayout.getContext());

			mainLayout.addView(cameraPreview);
			// Index 0 makes the preview the first slot in the side-by-side layout.
			allViews.add(0, cameraPreview);

			updateLayouts();
		}

		return cameraPreview;
	}

	public void releaseCameraPreview() {
		UIApplication.ensureMainThread();

		if (cameraPreview != null) {
			cameraPreview.stopCamera();
			mainLayout.removeView(cameraPreview);
			allViews.remove(cameraPreview);
			cameraPreview = null;

			updateLayouts();
		}
	}

	private void simpleLayoutViews(List<View> views) {
		UIApplication.ensureMainThread();

		if (views.isEmpty())
			return;

		if (views.size() == 1) {
			views.get(0).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			views.get(0).setX(0);
			views.get(0).setY(0);
		} else {
			// Multiple views share the width evenly at half the height, all on the top row. For
			// example, a 1080-pixel-wide layout with 3 views gives 360-pixel slots at x 0, 360 and
			// 720. Integer division can leave a few pixels at the right unused.
			int width = mainLayout.getWidth() / views.size(), height = mainLayout.getHeight() / 2;
			for (int i = 0; i < views.size(); ++i) {
				View v = views.get(i);
				v.setLayoutParams(new FrameLayout.LayoutParams(width, height));
				v.setX(i * width);
				v.setY(0);
			}
		}

		for (View v : allViews) {
			if (v instanceof VideoFrame) {
				((VideoFrame) v).fixAspect();
			}
		}
	}

	private void updateLayouts() {
		simpleLayoutViews(allViews);
	}

	public void onContentResolutionChanged(long userId, int contentWidth, int contentHeight) {
		UIApplication.ensureMainThread();

		// With more than one view the size is set by the split layout, so content resolution is
		// only applied in the single full-screen case.
		if (allViews.size() > 1)
			return;

		DisplayVideoView surfaceView = surfacesMap.get(userId);
		if (surfaceView == null) {
			log.warn("Output surface is null?");
			return;
		}

		surfaceView.setContentResolution(contentWidth, contentHeight);
	}
}
