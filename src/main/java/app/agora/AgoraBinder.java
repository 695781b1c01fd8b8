/*
 * Binder that hands bound clients the AgoraService it was constructed with, through a public final
 * field.
 */
package app.agora;

import android.os.Binder;

import jp.co.oblato.fenleno.live.service.AgoraService;

public final class AgoraBinder extends Binder {
   public final AgoraService service;

   public AgoraBinder(AgoraService service) {
      this.service = service;
   }
}
