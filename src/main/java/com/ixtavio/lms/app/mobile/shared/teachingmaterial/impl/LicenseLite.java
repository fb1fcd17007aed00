/*
 * Describes a license held for a folder or training: a string id, a name, purchase and download
 * state, the owning user login, an order value and start, end and activation dates. Jackson omits
 * null properties when writing it as JSON. Objects come from one of three constructors or from the
 * nested Builder, which fills one instance through the setters and returns it from build().
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LicenseLite {

  private String id;
  private String name;
  /**
   * These boxed flags and numbers may be null, meaning not set; with NON_NULL inclusion such
   * fields are left out of JSON.
   */
  private Boolean purchased;
  private Boolean downloading;
  private Long folderId;
  private String userLogin;
  private Long trainingId;
  private Long order;

  public Boolean getDownloading() {
    return downloading;
  }

  public void setDownloading(Boolean downloading) {
    this.downloading = downloading;
  }

  /**
   * Kept as a boxed Integer; it is set by the five-argument constructor, by setDownloaded or by
   * the builder's downloaded().
   */
  private Integer downloaded;
  private Date start;
  private Date end;
  private Date activation;


  /**
   * Stores only id and name; the resource argument is not kept, and every other field stays null.
   */
  public LicenseLite(String id, String name, ResourceLite resource) {
    super();
    this.id = id;
    this.name = name;
  }

  /**
   * Fills id, name, purchase state, folder id and the downloaded value; the dates, user login,
   * training id, order and downloading stay null.
   */
  public LicenseLite(String id, String name, Boolean purchased, Long folderId, Integer downloaded) {
    super();
    this.id = id;
    this.name = name;

    this.purchased = purchased;
    this.folderId = folderId;
    this.downloaded = downloaded;
  }

  public LicenseLite() {
    super();
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Long getFolderId() {
    return folderId;
  }

  public void setFolderId(Long folderId) {
    this.folderId = folderId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getPurchased() {
    return purchased;
  }

  public Integer getDownloaded() {
    return downloaded;
  }

  public Date getStart() {
    return this.start;
  }

  public void setStart(Date start) {
    this.start = start;
  }

  public Date getEnd() {
    return this.end;
  }

  public void setEnd(Date end) {
    this.end = end;
  }

  public Date getActivation() {
    return this.activation;
  }

  public void setActivation(Date activation) {
    this.activation = activation;
  }

  public void setPurchased(Boolean purchased) {
    this.purchased = purchased;
  }

  public void setDownloaded(Integer downloaded) {
    this.downloaded = downloaded;
  }

  public String getUserLogin() {
    return userLogin;
  }

  public void setUserLogin(String userLogin) {
    this.userLogin = userLogin;
  }

  public Long getTrainingId() {
    return trainingId;
  }

  public void setTrainingId(Long trainingId) {
    this.trainingId = trainingId;
  }

  public Long getOrder() {
    return order;
  }

  public void setOrder(Long order) {
    this.order = order;
  }

  public static class Builder {
    private LicenseLite licenseLite = new LicenseLite();

    public Builder downloaded(Integer downloaded) {
      licenseLite.setDownloaded(downloaded);
      return this;
    }

    public Builder id(String id) {
      licenseLite.setId(id);
      return this;
    }

    /**
     * Sets userLogin; the builder has no method named userLogin.
     */
    public Builder userId(String userLogin) {
      licenseLite.setUserLogin(userLogin);
      return this;
    }

    public Builder name(String name) {
      licenseLite.setName(name);
      return this;
    }

    public Builder purchased(Boolean purchased) {
      licenseLite.setPurchased(purchased);
      return this;
    }


    public Builder folderId(Long folderId) {
      licenseLite.setFolderId(folderId);
      return this;
    }


    /**
     * Dates are stored as the given references, so later changes to a passed Date show through in
     * this license.
     */
    public Builder start(Date start) {
      this.licenseLite.setStart(start);
      return this;
    }

    public Builder end(Date end) {
      this.licenseLite.setEnd(end);
      return this;
    }

    public Builder activation(Date activation) {
      this.licenseLite.setActivation(activation);
      return this;
    }

    public Builder trainingId(Long trainingId) {
      this.licenseLite.setTrainingId(trainingId);
      return this;
    }

    public Builder downloading(Boolean downloading) {
      this.licenseLite.setDownloading(downloading);
      return this;
    }

    public Builder order(Long order) {
      this.licenseLite.setOrder(order);
      return this;
    }

    /**
     * Returns the single instance the builder created, the same on every call, so further builder
     * calls change it after it is returned.
     */
    public LicenseLite build() {
      return licenseLite;
    }
  }



}
