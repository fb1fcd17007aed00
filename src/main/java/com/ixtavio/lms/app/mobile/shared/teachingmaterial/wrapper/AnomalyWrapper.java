/*
 * Carries one reported anomaly: the asset, course and folder ids where it was seen, the folder
 * hierarchy, a screenshot name, the reporter's login, a numeric type, a description, a date, a
 * version string and a device name. Values can be set one at a time through the setters, or
 * collected in the nested Builder, whose build() copies every collected value into a fresh
 * instance through those same setters. Because of Jackson's NON_NULL rule, any field left null is
 * omitted when the object is written as JSON, so a partly filled report serializes only what was
 * set.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * Null fields are skipped on JSON output, so a report built without a screenshot has no
 * screenshotName key at all rather than a null one.
 */
@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class AnomalyWrapper {
	/**
	 * asset attaché à l'anomalie
	 */
	private Long assetId;
	/**
	 * cours dans lequel l'anomalie a été identifiée
	 */
	private Long courseId;
	/**
	 * folder dans lequel l'anomalie a été identifiée
	 */
	private Long folderId;
	/**
	 * hiérarchie de l'asset
	 */
	private String folderHierarchy;
	/**
	 * screenshot attaché à l'anomalie
	 */
	private String screenshotName;
	/**
	 * login de l'utilisateur à l'origine de la décléaration anomalie
	 */
	private String reportUserLogin;
	/**
	 * identifiant du type d'anomalie
	 */
	private Integer anomalyType;
	/**
	 * description de l'anomalie
	 */
	private String description;
	/**
	 * date de l'anomalie
	 */
	private Date anomalyDate;
	/**
	 * version de Capico
	 */
	private String capicoVersion;
	/**
	 * type de device
	 */
	private String deviceName;
	
	
	/**
	 * Collects the same eleven values as the outer class. Each method stores its argument and
	 * returns this builder so calls can be chained. Nothing is validated or required, so any value
	 * never set stays null in the built object.
	 */
	public static class Builder {
		
		private Long assetId;
		private Long courseId;
		private Long folderId;
		private String folderHierarchy;
		private String screenshotName;
		private String reportUserLogin;
		private Integer anomalyType;
		private String description;
		private Date anomalyDate;
		private String capicoVersion;
		private String deviceName;
		
		  public Builder assetId(Long assetId) {
			    this.assetId = assetId;
			    return this;
		  }
		  public Builder courseId(Long courseId) {
			  this.courseId = courseId;
			  return this;
		  }
		  public Builder folderId(Long folderId) {
			  this.folderId = folderId;
			  return this;
		  }
		  public Builder folderHierarchy(String folderHierarchy) {
			  this.folderHierarchy = folderHierarchy;
			  return this;
		  }
		  public Builder screenshotName(String screenshotName) {
			  this.screenshotName = screenshotName;
			  return this;
		  }
		  public Builder reportUserLogin(String reportUserLogin) {
			  this.reportUserLogin = reportUserLogin;
			  return this;
		  }
		  public Builder anomalyType(Integer anomalyType) {
			  this.anomalyType = anomalyType;
			  return this;
		  }
		  public Builder description(String description) {
			  this.description = description;
			  return this;
		  }
		  public Builder anomalyDate(Date anomalyDate) {
			  this.anomalyDate = anomalyDate;
			  return this;
		  }
		  public Builder capicoVersion(String capicoVersion) {
			  this.capicoVersion = capicoVersion;
			  return this;
		  }
		  public Builder deviceName(String deviceName) {
			  this.deviceName = deviceName;
			  return this;
		  }
		  /**
		   * Creates a new wrapper on every call and copies the builder's current values into it.
		   * The Date is passed by reference, so mutating it afterwards also changes the built
		   * report. The builder keeps its values and can be reused for further reports.
		   */
		  public AnomalyWrapper build() {
			    AnomalyWrapper wrapper = new AnomalyWrapper();
			    wrapper.setAssetId(assetId);
			    wrapper.setCourseId(courseId);
			    wrapper.setFolderId(folderId);
			    wrapper.setFolderHierarchy(folderHierarchy);
			    wrapper.setScreenshotName(screenshotName);
			    wrapper.setReportUserLogin(reportUserLogin);
			    wrapper.setAnomalyType(anomalyType);
			    wrapper.setDescription(description);
			    wrapper.setAnomalyDate(anomalyDate);
			    wrapper.setCapicoVersion(capicoVersion);
			    wrapper.setDeviceName(deviceName);
			    return wrapper;
		 }
	}
	
	/**
	 * Leaves every field null. The Builder depends on this no-argument constructor, and it also
	 * lets Jackson create an instance before filling it through the setters.
	 */
	public AnomalyWrapper() {}
	
	public Long getAssetId() {
		return assetId;
	}
	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}
	public Long getCourseId() {
		return courseId;
	}
	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}
	public Long getFolderId() {
		return folderId;
	}
	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}
	public String getScreenshotName() {
		return screenshotName;
	}
	public void setScreenshotName(String screenshotName) {
		this.screenshotName = screenshotName;
	}
	public String getReportUserLogin() {
		return reportUserLogin;
	}
	public void setReportUserLogin(String reportUserLogin) {
		this.reportUserLogin = reportUserLogin;
	}
	public Integer getAnomalyType() {
		return anomalyType;
	}
	public void setAnomalyType(Integer anomalyType) {
		this.anomalyType = anomalyType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public Date getAnomalyDate() {
		return anomalyDate;
	}

	public void setAnomalyDate(Date anomalyDate) {
		this.anomalyDate = anomalyDate;
	}



	/**
	 * Renders all eleven fields in declaration order, wrapping string fields in single quotes and
	 * printing null values as null, e.g. AnomalyWrapper{assetId=5, courseId=null, ...}. Quotes
	 * inside a description are not escaped, so the text cannot reliably be parsed back.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AnomalyWrapper{");
		sb.append("assetId=").append(assetId);
		sb.append(", courseId=").append(courseId);
		sb.append(", folderId=").append(folderId);
		sb.append(", folderHierarchy='").append(folderHierarchy).append('\'');
		sb.append(", screenshotName='").append(screenshotName).append('\'');
		sb.append(", reportUserLogin='").append(reportUserLogin).append('\'');
		sb.append(", anomalyType=").append(anomalyType);
		sb.append(", description='").append(description).append('\'');
		sb.append(", anomalyDate=").append(anomalyDate);
		sb.append(", capicoVersion='").append(capicoVersion).append('\'');
		sb.append(", deviceName='").append(deviceName).append('\'');
		sb.append('}');
		return sb.toString();
	}
	public String getCapicoVersion() {
		return capicoVersion;
	}
	public void setCapicoVersion(String capicoVersion) {
		this.capicoVersion = capicoVersion;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public String getFolderHierarchy() {
		return folderHierarchy;
	}
	public void setFolderHierarchy(String folderHierarchy) {
		this.folderHierarchy = folderHierarchy;
	}
}
