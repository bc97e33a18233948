/*
 * Serializable holder for a list of contacts, each a name with its own list of phone strings, so
 * one contact can carry several numbers.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class OfficialTelephoneNumber implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<OfficialTelephoneNumber.ContactsListBean> contactsList;

    public List<OfficialTelephoneNumber.ContactsListBean> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<OfficialTelephoneNumber.ContactsListBean> contactsList) {
        this.contactsList = contactsList;
    }

    public static class ContactsListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String contactsName;
        /**
         * Numbers stay as plain strings with no format check; the list may be null or empty for a
         * contact, and the getter returns it without copying.
         */
        private List<String> contactsPhones;

        public String getContactsName() {
            return contactsName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public List<String> getContactsPhones() {
            return contactsPhones;
        }

        public void setContactsPhones(List<String> contactsPhones) {
            this.contactsPhones = contactsPhones;
        }
    }
}
