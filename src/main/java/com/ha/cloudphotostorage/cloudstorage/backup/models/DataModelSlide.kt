/*
 * Wraps one Int passed to the constructor and exposes it read-only through the image property.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.models

class DataModelSlide (image: Int){

    val image = image

}
