/*
 * Implements CertifyOtherContacts.Model with no members of its own, so nothing is done here.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CertifyOtherContacts;

public class CertifyOtherModel implements CertifyOtherContacts.Model {
}
