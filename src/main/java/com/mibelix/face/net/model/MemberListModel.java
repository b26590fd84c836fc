/*
 * Empty Model for this contract: it sends no requests of its own.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MemberListContacts;

public class MemberListModel implements MemberListContacts.Model {
}
