/*
 * One storage record with identity, address, size, money and status fields, built in one step by a
 * fifteen-argument constructor. Every field except activated is a string, so sizes, deposit, paid,
 * earn and traffic must be parsed before any arithmetic.
 */
package com.drarolia.player.Model;

public class Storage {
    public String storage_id;
    public String api_key;
    public String ip_address;
    public String ip_port;
    public String storage_size;
    public String deposit;
    public String paid;
    public String earn;
    public String created;
    public String status;
    public boolean activated;
    public String size_available;
    public String cur_traffic;
    public String actural_ip;
    public String actural_port;

    /**
     * Arguments are positional and almost all strings, so swapping two of them still compiles;
     * keep call sites in step with this order when adding or moving fields.
     */
    public Storage(String storage_id, String api_key, String ip_address, String ip_port, String storage_size, String deposit, String paid, String earn, String created, String status, boolean activated, String size_available, String cur_traffic, String actural_ip, String actural_port) {
        this.storage_id = storage_id;
        this.api_key = api_key;
        this.ip_address = ip_address;
        this.ip_port = ip_port;
        this.storage_size = storage_size;
        this.deposit = deposit;
        this.paid = paid;
        this.earn = earn;
        this.created = created;
        this.status = status;
        this.activated = activated;
        this.size_available = size_available;
        this.cur_traffic = cur_traffic;
        this.actural_ip = actural_ip;
        this.actural_port = actural_port;
    }
}
