/*
 * Empty Model for this contract: it sends no requests of its own.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MemberBaseContacts;

public class MemberBaseModel implements MemberBaseContacts.Model {
}
