package com.ha.cloudphotostorage.cloudstorage.backup.models;

/**
 * One file picked for upload or transfer; size is kept as display text.
 */
public class DataModelSend {
    /**
     * All fields start null. The confirm list shows a null name or size as empty text.
     */
    public String name;
    public String path;
    public String size;
    public String type;
}
