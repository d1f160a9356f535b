/*
 * A payload-free ApiResponse, made by passing null to the parent constructor.
 */
package com.braranor.bose.dataprovider.serverconfig.api.network;

public final class EmptyApiResponse<T> extends ApiResponse<T> {
   public EmptyApiResponse() {
      super(null);
   }
}
