/*
 * Serializable holder for flight lookup results, keeping every field as a String, including dates
 * and coordinate parts. The result fields errmsg and returnCode sit alongside the data.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 航班信息
 */
public class FlightInfo implements Serializable {

  private String airportId;
  private String airportName;
  private String arrCode;
  /**
   * Stored as raw strings and never parsed or validated here, and the same holds for planDate.
   */
  private String arrDate;
  private String depCode;
  private String destinationEnglish;
  /**
   * Reported next to returnCode in the same object, with no check here linking the two.
   */
  private String errmsg;
  private String location;
  /**
   * Coordinate parts are kept as strings, so callers must parse them before doing any arithmetic.
   */
  private String locationLa;
  private String locationLo;
  private String planDate;
  private String returnCode;
  private String state;
  private String terminal;
  /**
   * Separate from terminal. Its accessors are named gethTerminal/sethTerminal, keeping the
   * lowercase h right after get and set.
   */
  private String hTerminal;

  public String getAirportId() {
    return airportId;
  }

  public String getAirportName() {
    return airportName;
  }

  public String getArrCode() {
    return arrCode;
  }

  public String getArrDate() {
    return arrDate;
  }

  public String getDepCode() {
    return depCode;
  }

  public String getDestinationEnglish() {
    return destinationEnglish;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public String getLocation() {
    return location;
  }

  public String getLocationLa() {
    return locationLa;
  }

  public String getLocationLo() {
    return locationLo;
  }

  public String getPlanDate() {
    return planDate;
  }

  public String getReturnCode() {
    return returnCode;
  }

  public String getState() {
    return state;
  }

  public String getTerminal() {
    return terminal;
  }

  public String gethTerminal() {
    return hTerminal;
  }

  public void setAirportId(String airportId) {
    this.airportId = airportId;
  }

  public void setAirportName(String airportName) {
    this.airportName = airportName;
  }

  public void setArrCode(String arrCode) {
    this.arrCode = arrCode;
  }

  public void setArrDate(String arrDate) {
    this.arrDate = arrDate;
  }

  public void setDepCode(String depCode) {
    this.depCode = depCode;
  }

  public void setDestinationEnglish(String destinationEnglish) {
    this.destinationEnglish = destinationEnglish;
  }

  public void setErrmsg(String errmsg) {
    this.errmsg = errmsg;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setLocationLa(String locationLa) {
    this.locationLa = locationLa;
  }

  public void setLocationLo(String locationLo) {
    this.locationLo = locationLo;
  }

  public void setPlanDate(String planDate) {
    this.planDate = planDate;
  }

  public void setReturnCode(String returnCode) {
    this.returnCode = returnCode;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setTerminal(String terminal) {
    this.terminal = terminal;
  }

  public void sethTerminal(String hTerminal) {
    this.hTerminal = hTerminal;
  }
}
