/*
 * Implements CertifyIdCardContacts.Model with no members of its own, so nothing is done here.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CertifyIdCardContacts;

public class CertifyIdCardModel implements CertifyIdCardContacts.Model {
}
