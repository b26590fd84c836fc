/*
 * Implements CertifyHouseHoldContacts.Model with no members of its own, so nothing is done here.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CertifyHouseHoldContacts;

public class CertifyHouseHoldModel implements CertifyHouseHoldContacts.Model {
}
