/*
 * Lets an object expose the key that identifies it, typed only as Object.
 */
package com.telvozo.data.loader;

/**
 * An object that is known by a key.
 */
public interface IKeyed {

    Object getKey();
}
