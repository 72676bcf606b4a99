/*
 * Empty marker interface that every model shown here implements as a common type.
 */
package com.valvotra.modivoapp.lib.storage.model.serializable

interface DbSerializable
