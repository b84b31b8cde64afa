/*
 * Plain holder for one row of the ip table, filled by IpDao.findAll.
 */
package com.obdara.app.db.entity;

public class IpEntity {
    public long   id;
    public String ip;
}
