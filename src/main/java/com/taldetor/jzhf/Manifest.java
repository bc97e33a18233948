/*
 * Holds permission name strings as constants inside a nested permission class.
 */
package com.taldetor.jzhf;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.taldetor.jzhf.permission.RECEIVE_MSG";

    public static final String jzhf = "getui.permission.GetuiService.com.taldetor.jzhf";
  }
}
