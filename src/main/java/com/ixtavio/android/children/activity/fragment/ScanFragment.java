/*
 * Turns scanned QR text into a schedule, then opens the work screen. handleScan gets a kind and
 * value from decodeQrCode and takes the digits before the first '-' of the value as an id. It asks
 * the schedule service for a course or folder schedule only if that course or folder exists. Every
 * other outcome calls the host activity's onScanFailed. On success, WorkToDoActivity_ starts and
 * the host activity finishes.
 */
package com.ixtavio.android.children.activity.fragment;

import android.content.Intent;
import android.util.Log;

import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.activity.WorkToDoActivity_;
import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.util.QrResult;
import com.ixtavio.android.children.content.qrcode.QrCodeType;
import com.ixtavio.android.children.content.qrcode.QrCodeType.QrCodeKind;
import com.ixtavio.android.children.service.CourseService;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.service.ScheduleService;
import com.ixtavio.android.children.ui.ContextRegistry;
import com.trhura.android.zbar.scanner.ZBarFragment;

import java.net.URI;
import java.net.URISyntaxException;

public class ScanFragment extends ScanFragmentBase {
	private static final String TAG = "ScanFragment";

	
	protected FolderService folderService;
	protected CourseService courseService;
	protected ScheduleService scheduleService;
	protected ContextRegistry contextRegistry;



	ZBarFragment scanner;

	public com.trhura.android.zbar.scanner.d getScanner() {
		return scanner.c();
	}

	@Override
	public void onScanReset() {
	}

	@Override
	public void handleScan(String qrCodeText) {
		// Set when failure has been reported, so the work screen is not opened.
		boolean hideScan = false;
    	
		// Recupere le qrcode
		QrResult<QrCodeKind, String> qrCode = decodeQrCode(qrCodeText);

		// Si on a reçu un qrcode valable
		if (qrCode != null) {
			// Recuperer l'id
			Long qrCodeId = null;
			String[] splitedQrCode = qrCode.value.split("-");
			// Only the first '-' piece counts, and all of it must be digits. For example, value
			// 42-7 gives id 42, while x-42 or an empty value fails and returns at once.
			if (splitedQrCode[0].matches("\\d+")) {
				qrCodeId = Long.valueOf(splitedQrCode[0]);
			} else {
				((HostActivity) getActivity()).onScanFailed();
				return;
			}
			
			// Traiter selon son type
			if (qrCode.kind.equals(QrCodeKind.COURSE) && courseService.getCourse(qrCodeId) != null) {
				scheduleService.generateCourseSchedule(qrCodeId);
			} else if (qrCode.kind == QrCodeKind.FOLDER) {
				if (folderService.getFolder(qrCodeId) != null) {
					scheduleService.generateFolderSchedule(qrCodeId);
				} else {
					hideScan = true;
					((HostActivity) getActivity()).onScanFailed();
				}
			} else {
				((HostActivity) getActivity()).onScanFailed();
				hideScan = true;
			}
		} else {
			((HostActivity) getActivity()).onScanFailed();
			hideScan = true;
		}
		
		// Reached with hideScan false only after a schedule was generated.
		if (!hideScan) {
			// Lancer WorkToDoActivity
			startActivity(new Intent(getActivity().getApplicationContext(), WorkToDoActivity_.class));
			getActivity().finish();
		}
		
		
	}

	/**
	 * Retreieve the content of QrCode by parsing the URI
	 * 
	 * @param result
	 *            URI as String
	 */
	private QrResult<QrCodeKind, String> decodeQrCode(String result) {
		Log.d(this.toString(), "Just scanned a content QrCode " + result);
		
		
		
		com.google.android.gms.a.d tracker = ((CapicoMobileApplication) getActivity().getApplication()).getTracker();
		tracker.a("/ScanCode");
		tracker.a(new com.google.android.gms.a.b_2.a_2().a());
		
		
		QrResult<QrCodeKind, String> resultValues = null;
		try {

			// For text with a '#' fragment, only the part after '#' is parsed. Text without one is
			// parsed whole.
			URI resultAsUri = new URI(result);
			String fragment = resultAsUri.getFragment();
			String value = (fragment != null ? fragment : result);
			resultValues = QrCodeType.parse(value);
			if (resultValues != null) {
				Log.d(TAG, "Decoded qrCode : " + resultValues.toString());
			}
		} catch (URISyntaxException e) {
			// For text that is not a valid URI, nothing is parsed, so null is returned and
			// handleScan reports failure.
			Log.w(TAG, "Illegal URI supplied. using string as is!");

		}

		return resultValues;
	}

	
}
