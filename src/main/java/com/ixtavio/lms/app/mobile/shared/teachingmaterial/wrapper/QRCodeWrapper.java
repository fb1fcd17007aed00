/*
 * A mutable holder for QR-code related state: six boolean flags and four int values. Each field
 * has a plain getter and setter, with no validation and no link between the fields, so any mix of
 * flags can be set at once. Callers either fill it through the constructor or start from the empty
 * constructor and use the setters.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

public class QRCodeWrapper {
	
	/**
	 * All flags start false and the int fields start at 0, so an instance from the empty
	 * constructor reports every flag false and every number 0 until a setter runs.
	 */
	private boolean license = false;
	private boolean licenseAlreadyActive = false;
	private boolean giftCard = false;
	private boolean giftCardAlreadyActive = false;
	private boolean capicoQRCode = false;
	private boolean notEmpty = false;
	private int qrCodeBit;
	private int displayTime;
	private int taskNumber;
	private int duration;

	public QRCodeWrapper() {

	}

	/**
	 * This constructor sets eight of the ten fields. giftCard and giftCardAlreadyActive keep their
	 * false defaults and can only be set through their setters.
	 */
	public QRCodeWrapper(boolean license, boolean licenseAlreadyActive,
			boolean capicoQRCode, boolean notEmpty, int qrCodeBit,
			int displayTime, int taskNumber, int duration) {
		this.license = license;
		this.licenseAlreadyActive = licenseAlreadyActive;
		this.capicoQRCode = capicoQRCode;
		this.notEmpty = notEmpty;
		this.qrCodeBit = qrCodeBit;
		this.displayTime = displayTime;
		this.taskNumber=taskNumber;
		this.duration=duration;
	}

	/**
	 * Lists all ten fields, including the two gift-card flags that the constructor does not set,
	 * which makes their values visible when logging.
	 */
	@Override
	public String toString() {
		return "QRCodeWrapper [license=" + license
				+ ", licenseAlreadyActive=" + licenseAlreadyActive
				+ ", giftCard=" + giftCard + ", giftCardAlreadyActive="
				+ giftCardAlreadyActive + ", capicoQRCode=" + capicoQRCode
				+ ", notEmpty=" + notEmpty + ", qrCodeBit="
				+ qrCodeBit + ", displayTime=" + displayTime + ", taskNumber=" + taskNumber + ", duration=" + duration + "]";
	}

	public boolean isGiftCard() {
		return giftCard;
	}

	public void setGiftCard(boolean giftCard) {
		this.giftCard = giftCard;
	}

	public boolean isGiftCardAlreadyActive() {
		return giftCardAlreadyActive;
	}

	public void setGiftCardAlreadyActive(boolean giftCardAlreadyActive) {
		this.giftCardAlreadyActive = giftCardAlreadyActive;
	}

	public boolean isLicense() {
		return license;
	}

	public void setLicense(boolean license) {
		this.license = license;
	}

	public boolean isCapicoQRCode() {
		return capicoQRCode;
	}

	public void setCapicoQRCode(boolean capicoQRCode) {
		this.capicoQRCode = capicoQRCode;
	}

	public boolean isNotEmpty() {
		return notEmpty;
	}

	public void setNotEmpty(boolean notEmpty) {
		this.notEmpty = notEmpty;
	}

	public int getQrCodeBit() {
		return qrCodeBit;
	}

	public void setQrCodeBit(int qrCodeBit) {
		this.qrCodeBit = qrCodeBit;
	}

	public boolean isLicenseAlreadyActive() {
		return licenseAlreadyActive;
	}

	public void setLicenseAlreadyActive(boolean licenseAlreadyActive) {
		this.licenseAlreadyActive = licenseAlreadyActive;
	}

	public int getDisplayTime() {
		return displayTime;
	}

	public void setDisplayTime(int displayTime) {
		this.displayTime = displayTime;
	}

	public int getTaskNumber() {
		return taskNumber;
	}

	public void setTaskNumber(int taskNumber) {
		this.taskNumber = taskNumber;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	
	
}
