/*
 * A Runnable that passes a position, fixed at construction, to the analytics collector's
 * onAudioPositionAdvancing, which it reaches through the holder's listener.
 */
package unnamed;

public final class ScheduledTask implements Runnable
{
   public final ListenerHolder holder;
   public final long position;

   public ScheduledTask(ListenerHolder holder, long position)
   {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void run()
   {
      PlayerImpl.ComponentListener listener = this.holder.listener;
      listener.player.analyticsCollector.onAudioPositionAdvancing(this.position);
   }
}
