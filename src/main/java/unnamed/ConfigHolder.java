/*
 * Pairs a Settings value with a SubscriptionList that SubscriptionFactory creates anew for each
 * instance; DEFAULT, built once at class load, wraps Settings.EMPTY in the nested Config holder.
 */
package unnamed;

public final class ConfigHolder {
   public static final Config DEFAULT;
   public final Settings config;
   public final SubscriptionList subscriptions;

   public ConfigHolder(Settings config) {
      this.config = config;
      subscriptions = SubscriptionFactory.create();
   }

   static {
      DEFAULT = new Config(Settings.EMPTY);
   }

   public static final class Config {
      public final Settings value;

      public Config(Settings value) {
         this.value = value;
      }
   }
}
