/*
 * Runs the crate commands of a server plugin and keeps each player's crate count in the plugin
 * config under MysteryCrates.Users. plus the lowercased player name. Add, Send, Open and Buy each
 * read that count with getInt or getMysts, change it, then call saveConfig and reloadConfig, so
 * the file and the in-memory config agree before anything else reads it. Send moves crates between
 * two players, Open spends one on a random reward, Buy charges server money through the Vault
 * Economy service, and DropParty only loops Add over the online players. Message text, the crate
 * price and the party amount all come from Messages and Options keys and pass through the plugin's
 * ColorChat before sending. Every method reaches the plugin through the static field that the
 * constructor sets.
 */
package me.SelvoTia.MysteryCrates;

import java.text.DecimalFormat;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds no crate counts of its own: the config file is the only place counts live between calls.
 * Every method dereferences the static plugin, so the constructor must have run at least once
 * before any of them is called.
 */
public class Information {
	
	//The plugin instance shared by this class
	 public static MysteryCrates plugin;
	 
	 /**
	  * Groups digits in threes and shows no decimals, so a price of 1234567.0 prints as 1,234,567
	  * and 7500.0 prints as 7,500. The grouping repeats past the pattern's width, so larger values
	  * are grouped the same way.
	  */
	 DecimalFormat myFormatter = new DecimalFormat("#,###,###"); 
	
	 //Setting the plugin information
	public Information(MysteryCrates instance)
	{
		// The field is static, so building a second Information replaces the plugin seen by every
		// instance. All methods below read it at call time, not at construction.
		plugin = instance;
	}

	//Checking the player balance amount
	public int getMysts(Player player) {
			
		//setting the int value to 0 if no balance is found
		int mysts = 0;
		
		// The isSet check means a player with no entry keeps the 0 set above. The key uses the
		// lowercased name, so names that differ only in case, such as ABC and abc, share one
		// entry.
		if (plugin
	              .getConfig()
	              .isSet(
	                "MysteryCrates.Users." + player.getName().toLowerCase())) {
			//getting the Balance
		      mysts =
		        plugin.getConfig().getInt(
		          "MysteryCrates.Users." + player.getName().toLowerCase());
		}
		
		//return the mysts balance
		return mysts; 
	 	}
	
	//Checking the players balance
	public void Balance(CommandSender sender)
	{
		// only players have a balance to check
		if ((sender instanceof Player)) {
			
			// Reads the count with getInt directly rather than through getMysts. The lowercased
			// name must match the key that Add, Send, Buy and Open write, or this shows a
			// different entry.
			Player player = (Player) sender;
			
			//getting the Balance 
			int mystCratesInt = plugin.getConfig().getInt("MysteryCrates.Users." + player.getName().toLowerCase());
			//making sure the player has more then 0 Balance and then outputting the message
			if (mystCratesInt > 0) {
				// replaceAll treats its first argument as a regular expression, but the
				// percent-delimited token has no special characters, so it matches as plain text.
				// A count of 0 or below goes to the else branch instead and gets the two no-crates
				// messages.
				player.sendMessage(plugin.ColorChat(plugin.getConfig()
	                    .getString("Messages.Bal")
	                            .replaceAll("%AMOUNT%",
	                                    String.valueOf(mystCratesInt))));
			 } else {
				//sending player message if the don't have a Balance 
			 	player.sendMessage(plugin.ColorChat(plugin.getConfig().getString(
	                    "Messages.NoMysteryCrates")));
			 	//Sending the User a Donation Link
			 	player.sendMessage(plugin.ColorChat(plugin.getConfig().getString(
	                    "Messages.DonationLink")));
			 	}
			} else
		{
			// The console has no player name to key a balance on, so it only gets this fixed text,
			// sent without ColorChat.
			sender.sendMessage("You are unable to run this command from console!");
		}
	}
	
	//Adding a certain amount of Balance to the player
	public void Add(CommandSender sender, String amount, String addplayer, String[] args)
	{
		//checking to see if the sender is a player and that is Admin
		if ((sender instanceof Player)
                && sender.isOp()) {

            // Everything in this try can throw. getPlayer returns null when no online player
            // matches the name, so .isOnline() throws and control lands in the catch. A
            // non-numeric amount also throws, from Integer.parseInt. Because parsing happens
            // before any message or write, the stored count is unchanged in both cases.
            try {
            	//checking to see if the player is online or not
                if (plugin.getServer().getPlayer(addplayer).isOnline()) {
                	//getting asked player name
                    Player addToplayer =
                            plugin.getServer().getPlayer(addplayer);
                    //getting the Balance amount
                    int mystCratesInt = plugin.getConfig().getInt("MysteryCrates.Users." + addToplayer.getName().toLowerCase());
                    //adding the gifted amount to the already owned Balance
                    int TotalMysts = mystCratesInt + Integer.parseInt(amount);
                    //Sending The asked Player message
                    addToplayer.sendMessage(plugin.ColorChat(plugin.getConfig()
                        .getString("Options.Prefix") + plugin.getConfig()
                                    	.getString("Messages.Add")
                                    	.replaceAll("%AMOUNT%", amount)));
                    //sending the user message
                    sender.sendMessage(plugin.ColorChat(plugin.getConfig()
                            .getString("Options.Prefix") + "&3" + amount + "&6, MysteryCrates have been sent to &b"
                            + addToplayer.getName()));
                    
                    //Saving information to Config & File 
                    plugin.getConfig().set(
                            "MysteryCrates.Users."
                                    + addToplayer.getName().toLowerCase(),
                            TotalMysts);
                    // Writes the new total only after both messages have gone out. If anything
                    // earlier in the try threw, this line is never reached and the stored count
                    // stays as it was.
                    plugin.saveConfig();
                    // Reloading right after saving re-reads the file just written, so the
                    // in-memory config that other methods read matches what is on disk.
                    plugin.reloadConfig();
                }
                
                //if the player can't be found, tell the sender
            } catch (Exception ex) {
                // Reached for any exception thrown in the try, whether it came from the name
                // lookup or from parsing the amount.
                sender.sendMessage(plugin
                        .ColorChat("&4Error - can not find "
                                + addplayer
                                + " they must be offline or Check the spelling and try again!"));
            }
            // A player who is not op matches neither this branch nor the console branch below, so
            // for them Add sends nothing and changes nothing.
            return;
        }
		
		//Checking to see if its Console
		else if ((!(sender instanceof Player))) {

            //taking the full name of the online player that the name finds, as the message goes to them
            if (plugin.getServer().getPlayer(addplayer) != null) {
                // getPlayer can match an online player by the start of the name, so the stored key
                // follows that player's real name. A name with no online match is kept exactly as
                // typed, which lets the console credit players who are offline.
                addplayer = plugin.getServer().getPlayer(addplayer).getName();
            }

            //getting balance amount
            int mystCratesInt = plugin.getConfig().getInt("MysteryCrates.Users." + addplayer.toLowerCase());
            
            //getting Total Balance amount, or telling the console the amount is not a number
            int TotalMysts;
            // Parsing comes before any write, so a bad amount leaves the config untouched.
            try {
                // Example: a stored count of 4 and an amount of "3" give 7.
                TotalMysts = mystCratesInt + Integer.parseInt(amount);
            } catch (NumberFormatException ex) {
                // Uses replace, not replaceAll, so the typed amount is echoed exactly as text,
                // even when it holds characters such as $ that replaceAll would read as a group
                // reference.
                sender.sendMessage(plugin.ColorChat(plugin.getConfig().getString("Options.Prefix")
                        + plugin.getConfig().getString("Messages.BadAmount").replace("%AMOUNT%", amount)));
                // Returning here skips the save and both confirmation messages.
                return;
            }

            //sending messages
            sender.sendMessage(plugin.ColorChat(plugin.getConfig()
                            .getString("Options.Prefix") + "&3" + amount + "&6, MysteryCrates have been sent to "
                            + addplayer));

            //Saving information to Config & File
            plugin.getConfig().set(
                "MysteryCrates.Users." + addplayer.toLowerCase(),
                TotalMysts);
            // Unlike the op-player branch, the count is saved whether or not the player is online,
            // and before any attempt to notify them.
            plugin.saveConfig();
            // Re-reads the file just saved, so the in-memory values match disk before the
            // notification step below.
            plugin.reloadConfig();

            // Only the notification is guarded here. The credit is already saved, so an offline
            // player keeps it and only the message to them is skipped.
            try {
                //checking to see if the player is online or not
                if (plugin.getServer().getPlayer(addplayer).isOnline()) {
                    
                    //getting asked player name
                    Player addToplayer =
                            plugin.getServer().getPlayer(addplayer);
                    
                    //sending the asked player
                    addToplayer.sendMessage(plugin
                            .ColorChat(plugin.getConfig().getString(
                                    "Options.Prefix")
                                    + plugin.getConfig()
                                            .getString("Messages.Add")
                                            .replaceAll("%AMOUNT%",
                                                    amount)));
                }

                //trying to send message to the player however if they are not online it will return with a error message
            } catch (Exception ex2) {
                // getPlayer returns null for an offline name, so isOnline throws inside the try
                // and the console is told here instead.
                sender.sendMessage("Unable to send player message due to them not being online!");
            }
            return;
        }
	}
	
	
	//Sending a certain amount of Balance to the player
	public void Send(CommandSender sender, String amount, String addplayer)
	{
		// only players can send from their balance
	        if ((sender instanceof Player)) {
	                
	        	// The try wraps the whole send. A target that cannot be found (getPlayer returns
	        	// null and getName then throws) and an amount that is not a number both end in the
	        	// catch below with the can-not-find message, before any count is written. The
	        	// self-check ignores case, so typing your own name in other letters is still
	        	// refused.
	        	try {
	        		//getting asked player
	                    Player addToplayer = plugin.getServer().getPlayer(addplayer);
	                    
	                    //if they are trying to send them self then send the message
	                    if (!(sender.getName().equalsIgnoreCase(addToplayer
	                        .getName()))) {

	                        //getting the Target Player Balance amount
	                        int mystCratesInt = plugin.getConfig().getInt("MysteryCrates.Users."
	                            + addToplayer.getName().toLowerCase());
	                        
	                        //Adding the player balance to the new balance
	                        int TotalMysts = mystCratesInt + Integer.parseInt(amount);

	                        
	                        //getting the Senders Balance amount
	                        int SendermystCratesInt = plugin.getConfig().getInt(
	                            "MysteryCrates.Users."
	                                    + sender.getName().toLowerCase());
	                        
	                        //taking the amount out from senders balance for what they are sending
	                        int SenderTotalMysts =
	                            SendermystCratesInt - Integer.parseInt(amount);

	                        // This is a post-increment: checkMystTotal keeps the stored balance,
	                        // and SendermystCratesInt becomes one more. With a balance of 5,
	                        // checkMystTotal is 5 and SendermystCratesInt is 6, so the amount test
	                        // below (amount < 6) accepts 1 to 5. checkMystTotal is also the figure
	                        // shown in the balance message when a send is refused.
	                        int checkMystTotal = SendermystCratesInt++;
	                        
	                        //checking to see if the user has at least 1 balance though this IF statement
	                        
	                        if (checkMystTotal != 0) {
	                        	
	                        	//making sure the user has more then 0 Balance

	                            if (SendermystCratesInt > 0) {

	                            	//Checking to see if the user is sending a positive amount no more than what they have
	                                if ((Integer.parseInt(amount) > 0 && Integer.parseInt(amount) < SendermystCratesInt)) {
	                                	
	                                	//send the player balance to target
	                                	addToplayer.sendMessage(plugin
	                                            .ColorChat(plugin.getConfig()
	                                                .getString("Options.Prefix")
	                                                + plugin.getConfig()
	                                                        .getString(
	                                                            "Messages.Send")
	                                                        .replaceAll(
	                                                            "%AMOUNT%",
	                                                            amount)
	                                                        .replaceAll(
	                                                            "%SENDER%",
	                                                            sender.getName())));
	                                	
	                                	//message sender
	                                    sender.sendMessage(plugin
	                                            .ColorChat(plugin
	                                                .getConfig()
	                                                .getString("Options.Prefix")
	                                                + "&6You have sent &3" + amount
	                                                + "&6, Mystery Crate's to "
	                                                + addplayer));

	                                    //Saving balance to File
	                                    plugin.getConfig().set(
	                                        "MysteryCrates.Users."
	                                                + addToplayer.getName()
	                                                        .toLowerCase(),
	                                        TotalMysts);
	                                    // Writes the receiver's total first. TotalMysts and
	                                    // SenderTotalMysts were both worked out from the counts
	                                    // read at the start, so neither write depends on the
	                                    // other.
	                                    plugin.saveConfig();
	                                    // This reload re-reads the file that now holds the
	                                    // receiver's new count. The sender's new count, already
	                                    // held in SenderTotalMysts, is set afterwards on the
	                                    // reloaded config.
	                                    plugin.reloadConfig();
	                                    // Example: sender 5, receiver 2, amount 3 gives
	                                    // SenderTotalMysts 2 and TotalMysts 5, so the sum stays 7.
	                                    // The two keys always differ, because sending to oneself
	                                    // was refused above.
	                                    plugin.getConfig()
	                                        .set(
	                                            "MysteryCrates.Users."
	                                                    + sender.getName().toLowerCase(),
	                                            SenderTotalMysts);
	                                    // A second save writes the sender's deduction, so the file
	                                    // is written twice for each completed send.
	                                    plugin.saveConfig();
	                                    plugin.reloadConfig();
	                                } else {	
	                                	//message user if they are trying to send more then they have 
	                                    sender.sendMessage(plugin
	                                            .ColorChat("&4Error - you don't have "
	                                                    + amount
	                                                    + " Mystery Crate's to send!"));
	                                    
	                                    //Display Players balance
	                                    sender.sendMessage(plugin.ColorChat(plugin
	                                        .getConfig().getString(
	                                            "Messages.Bal")
	                                        .replaceAll(
	                                            "%AMOUNT%",
	                                            String.valueOf(checkMystTotal))));
	                                }
	                            }
	                        //message if the player has 0 balance
	                        } else {
	                            // Reached only when the sender's stored balance reads as exactly
	                            // 0.
	                            sender.sendMessage(plugin.ColorChat(plugin
	                                .getConfig().getString(
	                                    "Messages.NoMysteryCrates")));
	                            // Sends the same pair of no-crates and donation-link messages that
	                            // Balance and Open send.
	                            sender.sendMessage(plugin.ColorChat(plugin
		                                .getConfig().getString(
		                                    "Messages.DonationLink")));
	                        }
	                    } else {
	                        // Refusal for a target whose name equals the sender's, ignoring case.
	                        // Nothing is read or written.
	                        sender.sendMessage(plugin
	                                .ColorChat("&4Error - you can not gift you're self Mystery Crate's"));
	                        
	                    }

	                } catch (Exception ec2) {
	                	//Messaging the sender if the player is offline or typed in wrong
	                    sender.sendMessage(plugin.ColorChat("&4Error - Can not find "
	                                    + addplayer + " are they online?"));
	                  }
	                          	        	
	     // Only player senders reach here. A console sender matches no branch, so Send gives it no
	     // reply and changes nothing.
	     return;
	   }
	}
	
	/**
	 * Opens one crate. The balance must be at least 1 and there must be a free slot at index 30 or
	 * below. Then one crate is deducted and one reward is picked from a roll of 0 to 30.
	 * Rolls 0 and 1 give four armour pieces, so they also need four free slots.
	 */
	public void Open(CommandSender sender)
	{
		//checking the sender and player balance
	        if ((sender instanceof Player)) {

	            Player player = (Player) sender;

	            // The same inventory object is used for the slot checks and for adding the reward,
	            // so the checks describe the inventory the reward goes into.
	            PlayerInventory pi = player.getInventory();
	            
	            //getting balance amount
	            int mystCratesInt = plugin.getConfig().getInt(
	                "MysteryCrates.Users." + sender.getName().toLowerCase());

	            // A new Random is made for each opening, so each roll is independent of earlier
	            // ones.
	            Random randomGenerator = new Random();
	            
	            // nextInt(31) gives 31 equally likely values, 0 to 30. The branches below split
	            // them: 0-1 armour, 2-3 sword, 4 bow, 5 axe, 6 pickaxe, 7 spade, 8-14 golden
	            // apples (7/31), 15-22 obsidian (8/31), 23-28 diamonds (6/31), 29 spawner, 30
	            // enchanted apples. The roll is drawn before the balance check, so it is drawn and
	            // left unused when the player has no crates.
	            int ranNum = randomGenerator.nextInt(31);

	            //counting the free slots, as the armour of rolls 0 and 1 needs four
	            int freeSlots = 0;
	            // Counts only null entries as free, across the storage contents. The count matters
	            // only for rolls 0 and 1.
	            for (ItemStack slot : pi.getStorageContents()) {
	                if (slot == null) {
	                    freeSlots++;
	                }
	            }

	            //checking if the player has more then 0 balance
	            if (mystCratesInt >= 1) {

	            	//checking to see if the player's slots are full or almost full
	                if (pi.firstEmpty() <= 30 && pi.firstEmpty() != -1 && (ranNum > 1 || freeSlots >= 4)) 
	                {
	                    //taking balance from user
	                    mystCratesInt--;
	                    // Reached only when the first empty slot index is 0 to 30 (firstEmpty
	                    // gives -1 for a full inventory) and, for rolls 0 and 1, at least four
	                    // slots are free. Example: a roll of 12 with one free slot at index 20
	                    // passes, while a roll of 0 with the same inventory is refused.
	                    plugin.getConfig().set(
	                        "MysteryCrates.Users."
	                                + sender.getName().toLowerCase(),
	                        mystCratesInt);
	                    // Saved before any reward item is built, so the spent crate is on disk
	                    // before the reward is given.
	                    plugin.saveConfig();
	                    plugin.reloadConfig();

	                    //declaring the items that have a possible change to come up
	                    int winAmount = 1;

	                    // All nine stacks are built on every opening, though a branch uses at most
	                    // four of them. Each holds one item because winAmount is 1.
	                    ItemStack DiamondHelmet =
	                            new ItemStack(Material.DIAMOND_HELMET,
	                                    winAmount);
	                    ItemStack DiamondChestplate =
	                            new ItemStack(Material.DIAMOND_CHESTPLATE,
	                                    winAmount);
	                    ItemStack DiamondLeggings =
	                            new ItemStack(Material.DIAMOND_LEGGINGS,
	                                    winAmount);
	                    ItemStack DiamondBoots =
	                            new ItemStack(Material.DIAMOND_BOOTS,
	                                    winAmount);
	                    // The sword, bow, axe, pickaxe and spade stacks are used only by rolls 2
	                    // to 7. For every other roll they are built and then dropped.
	                    ItemStack DiamondSword =
	                            new ItemStack(Material.DIAMOND_SWORD,
	                                    winAmount);
	                    ItemStack Bow = new ItemStack(Material.BOW, winAmount);
	                    ItemStack DiamondAxe =
	                            new ItemStack(Material.DIAMOND_AXE,
	                                    winAmount);
	                    ItemStack DiamondPickAxe =
	                            new ItemStack(Material.DIAMOND_PICKAXE,
	                                    winAmount);
	                    ItemStack DiamondSpade =
	                            new ItemStack(Material.DIAMOND_SPADE,
	                                    winAmount);

	                    // Rolls 0 and 1 build the same four-piece set and differ only in
	                    // enchantment level: 5 here, 4 for roll 1. The win is broadcast to the
	                    // whole server before the items are added.
	                    if (ranNum == 0) {
	                    	//declaring item name
	                        String ItemName = "God Armor [5]";
	                        
	                        //texting everyone that a player has won
	                        plugin.getServer().broadcastMessage(
	                        	plugin.ColorChat("&6" + player.getName()
	                                        + " &3Opened a Mystery Crate and won a: &6"
	                                        + ItemName));

	                        //Setting the enchants and prefix
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                5);
	                        // addUnsafeEnchantment skips Bukkit's checks on level and item type,
	                        // which is what allows every level here to be 5.
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                5);
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 5);
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 5);
	                        DiamondHelmet
	                                .addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                5);
	                        // Only the helmet gets OXYGEN, and only the boots get WATER_WORKER,
	                        // each at the set's level.
	                        DiamondHelmet.addUnsafeEnchantment(
	                        Enchantment.OXYGEN, 5);

	                        // The chestplate and leggings carry just the five protection types,
	                        // while the helmet and boots each add one more.
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                5);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                5);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 5);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 5);
	                        DiamondChestplate.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                5);

	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                5);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                5);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 5);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 5);
	                        DiamondLeggings.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                5);

	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                5);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                5);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 5);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 5);
	                        DiamondBoots.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                5);
	                        DiamondBoots
	                        .addUnsafeEnchantment(
	                        Enchantment.WATER_WORKER, 5);

	                        // The meta is fetched after all enchanting is done. Enchantments live
	                        // in the meta, so fetching it earlier and setting it back now would
	                        // drop them. The display name reaches the item only when setItemMeta
	                        // is called with this meta.
	                        ItemMeta addDisplay1 =
	                        DiamondHelmet.getItemMeta();
	                        addDisplay1
	                        .setDisplayName(plugin
	                                    .ColorChat("&e[God] Helmet"));
	                        DiamondHelmet.setItemMeta(addDisplay1);

	                        ItemMeta addDisplay2 =
	                        DiamondChestplate.getItemMeta();
	                        addDisplay2
	                                .setDisplayName(plugin
	                                .ColorChat("&e[God] Chestplate"));
	                        DiamondChestplate
	                        .setItemMeta(addDisplay2);

	                        ItemMeta addDisplay3 =
	                        DiamondLeggings.getItemMeta();
	                        addDisplay3.setDisplayName(plugin
	                                .ColorChat("&e[God] Leggings"));
	                        DiamondLeggings.setItemMeta(addDisplay3);

	                        ItemMeta addDisplay4 =
	                        DiamondBoots.getItemMeta();
	                        addDisplay4
	                        .setDisplayName(plugin
	                                .ColorChat("&e[God] Boots"));
	                        DiamondBoots.setItemMeta(addDisplay4);

	                        // All four pieces go in one addItem call. The four-free-slot check
	                        // made before the deduction is what leaves room for them.
	                        pi.addItem(DiamondHelmet, DiamondChestplate,
	                                DiamondLeggings, DiamondBoots);

	                    } else if (ranNum == 1) {
	                    	//Setting itemname
	                        String ItemName = "God Armor [4]";
	                        
	                        //broadcasting the message
	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));
	                        
	                        //declaring the prefix's and setting them
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                4);
	                        // Same enchantments as roll 0, each at level 4.
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                4);
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 4);
	                        DiamondHelmet
	                        .addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 4);
	                        DiamondHelmet
	                                .addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                4);
	                        DiamondHelmet.addUnsafeEnchantment(
	                        Enchantment.OXYGEN, 4);

	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                4);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                4);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 4);
	                        DiamondChestplate.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 4);
	                        DiamondChestplate.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                4);

	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                4);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                4);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 4);
	                        DiamondLeggings.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 4);
	                        DiamondLeggings.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                4);

	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_ENVIRONMENTAL,
	                                4);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_EXPLOSIONS,
	                                4);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FALL, 4);
	                        DiamondBoots.addUnsafeEnchantment(
	                        Enchantment.PROTECTION_FIRE, 4);
	                        DiamondBoots.addUnsafeEnchantment(
	                                Enchantment.PROTECTION_PROJECTILE,
	                                4);
	                        DiamondBoots
	                        .addUnsafeEnchantment(
	                        Enchantment.WATER_WORKER, 4);

	                        // The display names match roll 0 exactly, so the two sets can be told
	                        // apart only by their levels.
	                        ItemMeta addDisplay1 =
	                        DiamondHelmet.getItemMeta();
	                        addDisplay1
	                        .setDisplayName(plugin
	                                        .ColorChat("&e[God] Helmet"));
	                        DiamondHelmet.setItemMeta(addDisplay1);

	                        ItemMeta addDisplay2 =
	                        DiamondChestplate.getItemMeta();
	                        addDisplay2.setDisplayName(plugin
	                                        .ColorChat("&e[God] Chestplate"));
	                        DiamondChestplate
	                        .setItemMeta(addDisplay2);

	                        ItemMeta addDisplay3 =
	                        DiamondLeggings.getItemMeta();
	                        addDisplay3.setDisplayName(plugin
	                                        .ColorChat("&e[God] Leggings"));
	                        DiamondLeggings.setItemMeta(addDisplay3);

	                        ItemMeta addDisplay4 =
	                        DiamondBoots.getItemMeta();
	                        addDisplay4
	                        .setDisplayName(plugin
	                                        .ColorChat("&e[God] Boots"));
	                        DiamondBoots.setItemMeta(addDisplay4);

	                        // Added in the same way as roll 0, relying on the same four-slot
	                        // check.
	                        pi.addItem(DiamondHelmet, DiamondChestplate,
	                                DiamondLeggings, DiamondBoots);
	                    }

	                    else if (ranNum == 2) {

	                        // Rolls 2 and 3 are both announced as God Sword. Roll 3 adds KNOCKBACK
	                        // 3 on top of these three enchantments.
	                        String ItemName = "God Sword";
	                        
	                        //sending the server message
	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));

	                        //declaring the enchants and setting them
	                        DiamondSword
	                        .addUnsafeEnchantment(
	                        Enchantment.DAMAGE_ALL,
	                                5);
	                        DiamondSword
	                        .addUnsafeEnchantment(
	                        Enchantment.FIRE_ASPECT,
	                                2);
	                        DiamondSword.addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);

	                        // As with the armour, the meta is read after enchanting, so writing it
	                        // back keeps the enchantments.
	                        ItemMeta addDisplay1 =
	                        DiamondSword.getItemMeta();
	                        addDisplay1.setDisplayName(plugin
	                                        .ColorChat("&e[God] Sword"));
	                        DiamondSword.setItemMeta(addDisplay1);

	                        // A single item needs one free slot, which the firstEmpty check
	                        // already ensured.
	                        pi.addItem(DiamondSword);
	                    } else if (ranNum == 3) {

	                        String ItemName = "God Sword";

	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));

	                        DiamondSword
	                        .addUnsafeEnchantment(
	                        Enchantment.DAMAGE_ALL,
	                                5);
	                        DiamondSword
	                        .addUnsafeEnchantment(
	                        Enchantment.FIRE_ASPECT,
	                                2);
	                        DiamondSword.addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);
	                        // The only difference from roll 2.
	                        DiamondSword.addUnsafeEnchantment(
	                        Enchantment.KNOCKBACK, 3);

	                        ItemMeta addDisplay1 =
	                        DiamondSword.getItemMeta();
	                        addDisplay1.setDisplayName(plugin
	                                        .ColorChat("&e[God] Sword"));
	                        DiamondSword.setItemMeta(addDisplay1);

	                        pi.addItem(DiamondSword);

	                    } else if (ranNum == 4) {

	                        String ItemName = "God Bow";

	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));

	                        // Each call adds a different enchantment to the one bow built before
	                        // the branches, so the order of these calls does not matter.
	                        Bow.addUnsafeEnchantment(
	                        Enchantment.ARROW_DAMAGE, 5);
	                        Bow.addUnsafeEnchantment(
	                        Enchantment.ARROW_FIRE, 2);
	                        Bow.addUnsafeEnchantment(
	                        Enchantment.ARROW_KNOCKBACK, 2);
	                        Bow.addUnsafeEnchantment(
	                        Enchantment.ARROW_INFINITE, 1);
	                        Bow.addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);

	                        ItemMeta addDisplay1 = Bow.getItemMeta();
	                        addDisplay1.setDisplayName(plugin
	                                        .ColorChat("&e[God] Bow"));
	                        Bow.setItemMeta(addDisplay1);

	                        pi.addItem(Bow);

	                    } else if (ranNum == 5) {

	                        String ItemName = "God Axe";

	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));

	                        // The axe and the pickaxe share DIG_SPEED 5 and DURABILITY 3 and
	                        // differ in LOOT_BONUS_BLOCKS: 3 here, 2 for the pickaxe.
	                        DiamondAxe.addUnsafeEnchantment(
	                        Enchantment.DIG_SPEED, 5);
	                        DiamondAxe.addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);
	                        DiamondAxe
	                        .addUnsafeEnchantment(
	                        Enchantment.LOOT_BONUS_BLOCKS,
	                                3);

	                        ItemMeta addDisplay1 =
	                        DiamondAxe.getItemMeta();
	                        addDisplay1.setDisplayName(plugin
	                                        .ColorChat("&e[God] Axe"));
	                        DiamondAxe.setItemMeta(addDisplay1);

	                        pi.addItem(DiamondAxe);

	                    } else if (ranNum == 6) {
	                    	
	                    	// Setting the Item name
	                        String ItemName = "God Pickaxe";
	                        
	                        // Sending out message
	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));
	                        
	                        // Setting the Enchants
	                        DiamondPickAxe
	                        .addUnsafeEnchantment(
	                        Enchantment.DIG_SPEED, 5);
	                        DiamondPickAxe
	                        .addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);
	                        // Level 2, one below the axe's.
	                        DiamondPickAxe
	                                .addUnsafeEnchantment(
	                                Enchantment.LOOT_BONUS_BLOCKS,
	                                2);

	                        ItemMeta addDisplay1 =
	                        DiamondPickAxe.getItemMeta();
	                        addDisplay1
	                        .setDisplayName(plugin
	                                        .ColorChat("&e[God] Pickaxe"));
	                        DiamondPickAxe.setItemMeta(addDisplay1);

	                        pi.addItem(DiamondPickAxe);

	                    } else if (ranNum == 7) {
	                    	
	                    	//setting the item name
	                        String ItemName = "God Spade";
	                        
	                        //Sending out the message
	                        plugin.getServer().broadcastMessage(
	                        plugin.ColorChat("&6" + player.getName()
	                                            + " &3Opened a Mystery Crate and won a: &6"
	                                            + ItemName));
	                        
	                        //setting the Enchants
	                        DiamondSpade.addUnsafeEnchantment(
	                        Enchantment.DIG_SPEED, 5);
	                        DiamondSpade.addUnsafeEnchantment(
	                        Enchantment.DURABILITY, 3);
	                        // The spade alone gets SILK_TOUCH instead of LOOT_BONUS_BLOCKS.
	                        DiamondSpade
	                        .addUnsafeEnchantment(
	                        Enchantment.SILK_TOUCH, 1);

	                        ItemMeta addDisplay1 =
	                        DiamondSpade.getItemMeta();
	                        addDisplay1.setDisplayName(plugin
	                                        .ColorChat("&e[God] Spade"));
	                        DiamondSpade.setItemMeta(addDisplay1);

	                        pi.addItem(DiamondSpade);

	                    } else if (ranNum > 6 && ranNum < 15) {

	                        // The condition admits 7 to 14, but 7 is taken by the spade branch
	                        // above, so golden apples come from rolls 8 to 14: seven of the 31
	                        // outcomes.
	                        String ItemName = "x8 Golden Apple's";
	                        
	                        // From here on the win is told only to the player, while rolls 0 to 7
	                        // broadcast it to the whole server.
	                        player.sendMessage(plugin
	                                    .ColorChat("&3You have won: &e"
	                                            + ItemName
	                                            + "&3 From this MysteryCrate!"));

	                        // A stack of 8 fits in one slot, so the single free slot already
	                        // checked is enough.
	                        ItemStack item = new ItemStack(
	                                Material.GOLDEN_APPLE, 8);

	                        // addItem merges into an existing golden apple stack before it uses an
	                        // empty slot.
	                        pi.addItem(item);

	                        
	                    } else if (ranNum > 14 && ranNum < 23) {

	                        // Rolls 15 to 22, eight of the 31 outcomes: the most likely single
	                        // reward.
	                        String ItemName = "x8 Obsidian's";

	                        player.sendMessage(plugin
	                                    .ColorChat("&3You have won: &e"
	                                            + ItemName
	                                            + "&3 From this MysteryCrate!"));

	                        ItemStack Obsidian = new ItemStack(
	                                Material.OBSIDIAN, 8);

	                        pi.addItem(Obsidian);

	                    } else if (ranNum > 22 && ranNum < 29) {

	                        // Rolls 23 to 28, six of the 31 outcomes.
	                        String ItemName = "x8 Diamond's";

	                        player.sendMessage(plugin
	                                    .ColorChat("&3You have won: &e"
	                                            + ItemName
	                                            + "&3 From this MysteryCrate!"));

	                        ItemStack Diamond = new ItemStack(
	                                Material.DIAMOND, 8);

	                        pi.addItem(Diamond);
	                    } else if (ranNum == 29) {

	                        // Roll 29 alone, one chance in 31.
	                        String ItemName = "x1 Mob Spawner";

	                        player.sendMessage(plugin
	                                    .ColorChat("&3You have won: &e"
	                                            + ItemName
	                                            + "&3 From this MysteryCrate!"));

	                        ItemStack MobSpawner = new ItemStack(
	                                Material.MOB_SPAWNER, 1);

	                        pi.addItem(MobSpawner);

	                    } else if (ranNum == 30) {

	                        // Roll 30 alone, one chance in 31.
	                        String ItemName = "x2 Enchanted Apple's";

	                        player.sendMessage(plugin
	                                    .ColorChat("&3You have won: &e"
	                                            + ItemName
	                                            + "&3 From this MysteryCrate!"));

	                        // This reward is not built as an ItemStack. The server's give command
	                        // runs as the console sender with the player's name and the item
	                        // argument written here, so where the item goes is decided by that
	                        // command, not by pi.addItem.
	                        plugin.getServer().dispatchCommand(
	                                plugin.getServer().getConsoleSender(),
	                                "give " + player.getName()
	                                        + " 322:1 2");

	                    }

	                } else {
	                    // Also shown when the first free slot is past index 30, even if the
	                    // inventory is not completely full, and when the armour of roll 0 or 1
	                    // would not fit.
	                    sender.sendMessage(plugin
	                            .ColorChat("&4Error - You're Inventory is full or its all most full!"));
	                }

	            } else {
	                // Reached when the stored count is below 1. The roll and slot count worked out
	                // above go unused.
	                sender.sendMessage(plugin.ColorChat(plugin.getConfig()
	                    .getString("Messages.NoMysteryCrates")));
		            sender.sendMessage(plugin.ColorChat(plugin.getConfig()
		                    .getString("Messages.DonationLink")));

	            }
	            
	            // Console senders skip the whole method with no reply, since Open needs a player
	            // inventory.
	            return;
	        }
	}
	
	//Buying a certain amount of Balance with server money
	public void Buy(CommandSender sender, String amount)
	{
		// only players have money to buy with
		if ((sender instanceof Player)) {

			Player player = (Player) sender;

			// A non-numeric amount is read as 0, so it is refused below with the amounts under 1.
			int buyAmount;
			try {
				buyAmount = Integer.parseInt(amount);
			} catch (NumberFormatException ex) {
				buyAmount = 0;
			}

			//making sure the amount is a whole number above 0
			if (buyAmount < 1) {
				// Example: "abc" becomes 0 and "-4" stays -4. Both reach this message, which
				// echoes the typed text through plain replace.
				player.sendMessage(plugin.ColorChat(plugin.getConfig().getString("Options.Prefix")
						+ plugin.getConfig().getString("Messages.BadAmount").replace("%AMOUNT%", amount)));
				// Returning here means no economy call and no config write for a refused amount.
				return;
			}

			//working out the price as a double, so a large amount can't overflow an int
			double price = (double) buyAmount * plugin.getConfig().getInt("Options.MysteryCrateCost");

			//getting the server's economy through Vault
			Economy economy = plugin.getServer().getServicesManager().getRegistration(Economy.class).getProvider();

			//taking the money if the player has it
			if (economy.has(player, price) && economy.withdrawPlayer(player, price).transactionSuccess()) {

				//Saving the new balance to Config & File
				plugin.getConfig().set("MysteryCrates.Users." + player.getName().toLowerCase(),
						getMysts(player) + buyAmount);
				// The withdrawal runs only if has reported enough money, and the crates are
				// credited only if the withdrawal also reports success. Example: a cost of 2500
				// and an amount of 3 give a price of 7500.0. getMysts is read at this moment, so
				// with 2 stored the saved count is 5.
				plugin.saveConfig();
				// Re-reads the saved file before the confirmation below takes its text from the
				// config.
				plugin.reloadConfig();

				//telling the player what they bought
				player.sendMessage(plugin.ColorChat(plugin.getConfig().getString("Options.Prefix")
						+ plugin.getConfig().getString("Messages.Buy").replace("%AMOUNT%", amount)
								.replace("%PRICE%", myFormatter.format(price))));
			} else {
				//telling the player the price they can't pay
				player.sendMessage(plugin.ColorChat(plugin.getConfig().getString("Options.Prefix")
						+ plugin.getConfig().getString("Messages.CantAfford").replace("%AMOUNT%", amount)
								.replace("%PRICE%", myFormatter.format(price))));
			}
		} else {
			// Console has no money to buy with, so it only gets this message.
			sender.sendMessage("You are unable to run this command from console!");
		}
	}

	//Reloading Mystery Crate's & the config from file
	public void Reload(CommandSender sender)
	{
		// only an op player or the console, the senders that Add serves
		if (!(sender instanceof Player) || sender.isOp()) {

			//reading config.yml again, so edits made by hand take effect
			plugin.reloadConfig();

			//telling the sender
			sender.sendMessage(plugin.ColorChat(plugin.getConfig().getString("Options.Prefix")
					+ plugin.getConfig().getString("Messages.Reload")));
		}
	}

	//Sending the set amount to every user online
	public void DropParty(CommandSender sender)
	{
		//getting the set amount
		String amount = String.valueOf(plugin.getConfig().getInt("Options.DropPartyAmount"));

		// Add credits each player and messages both sides; it also does nothing for a player who is
		// not op.
		for (Player player : plugin.getServer().getOnlinePlayers()) {
			// Each pass is a full Add. With the console as sender, it credits the player and saves
			// and reloads config.yml once per player, so N online players mean N file writes.
			// DropParty checks no permission itself; every sender rule comes from Add. The config
			// amount, for example 5, is turned into "5" here and parsed back inside Add. Add never
			// reads the null args.
			Add(sender, amount, player.getName(), null);
		}
	}

	//Help 
	public void Help(CommandSender sender)
	{
		// The description file is read here only for its version string.
		PluginDescriptionFile pdfFile = plugin.getDescription();
	 		
	 	// Help has no sender check, so the console and players of any rank get the same list.
	 	sender.sendMessage(plugin.ColorChat("&2####&6Mystery Crate's &eVer: " + pdfFile.getVersion() + "&2####"));
	    sender.sendMessage(plugin.ColorChat("&6Crated by: &3Tarnwick"));
	    sender.sendMessage(plugin.ColorChat("&4For OakvaleCraft Only"));
	    sender.sendMessage(plugin.ColorChat("&2----------&6Commands&2----------"));
	    sender.sendMessage(plugin.ColorChat("&3/myst open &7)( &6Opening a Mystery Crate"));
	    // The price shown is the same Options.MysteryCrateCost that Buy multiplies, formatted with
	    // the shared grouping pattern, so 2500 shows as $2,500.
	    sender.sendMessage(plugin.ColorChat("&3/myst buy <amount> &7)( &6Buying Mystery Crates &e(They are $" + myFormatter.format(plugin.getConfig().getInt("Options.MysteryCrateCost")) + " Each)!"));
	    sender.sendMessage(plugin.ColorChat("&3/myst bal &7)( &6Checking Balance"));
	    sender.sendMessage(plugin.ColorChat("&3/myst send <amount> <name> &7)( &6Send a Mystery Crate to a friend"));
	    // The admin commands are listed to every sender. The op checks are made in Add and Reload,
	    // not here.
	    sender.sendMessage(plugin.ColorChat("&2----------&3Admin Commands&2----------"));
	    sender.sendMessage(plugin.ColorChat("&3/myst reload &7)( &6Reload Mystery Crate's & the config!"));
	    sender.sendMessage(plugin.ColorChat("&3/myst add <amount> <name> &7)( &6Adding a Mystery Crate's"));
	    sender.sendMessage(plugin.ColorChat("&3/myst dropparty &7)( &6MysteryCrate DropParty Will send Set amount to every user online"));
	 
	}

}
