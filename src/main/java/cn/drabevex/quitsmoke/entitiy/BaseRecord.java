/*
 * Shared contract letting smoking and craving records expose their creation timestamp.
 */
package cn.drabevex.quitsmoke.entitiy;

public interface BaseRecord {
    String getCrateTime();
}
