/*
 * Declares an empty class with no fields or methods.
 */
package com.mibelix.face.net.bean;

public class LoginUser {
}
