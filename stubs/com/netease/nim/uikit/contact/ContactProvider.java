// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.contact.ContactProvider: names of IM accounts.
package com.netease.nim.uikit.contact;

public interface ContactProvider {
    String getUserDisplayName(String account);
}
