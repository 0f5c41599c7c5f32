/*
 * Models the two kinds of category a selection can hold: a top-level driver, and a sub driver that
 * also carries its parent's name and its own id. Both kinds expose name, description, legacy
 * driver, id and main flag through the abstract base, so callers can read them without knowing the
 * kind. Callers check the concrete class only where the sub driver's extra fields matter. Each
 * kind compares by all of its fields. The two kinds never equal each other, because equals
 * requires the same class.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public abstract class Category {
    public abstract boolean isMain();
    public abstract String getLegacyDriver();
    public abstract String getName();
    public abstract String getDescription();
    public abstract CategoryId getCategoryId();
    
    public Category() { }
    
    /**
     * A top-level category. Its categoryId is the id that findById matches.
     */
    public static final class DriverCategory extends Category {
        public final boolean main;
        public final String legacyDriver;
        public final String name;
        public final String description;
        public final CategoryId categoryId;
        @Override
        public boolean isMain() { return main; }
        @Override
        public String getLegacyDriver() { return legacyDriver; }
        @Override
        public String getName() { return name; }
        @Override
        public String getDescription() { return description; }
        @Override
        public CategoryId getCategoryId() { return categoryId; }
        /**
         * name, legacyDriver and description are rejected when null, while categoryId is stored
         * without a check.
         */
        public DriverCategory(String name,CategoryId categoryId,String legacyDriver,String description,boolean main) {
            Intrinsics.checkNotNullParameter(name,"name");
            Intrinsics.checkNotNullParameter(legacyDriver,"legacyDriver");
            Intrinsics.checkNotNullParameter(description,"description");
            this.name=name;
            this.categoryId=categoryId;
            this.legacyDriver=legacyDriver;
            this.description=description;
            this.main=main;
        }
        @Override
        public boolean equals(Object that) {
            if(that==this) return true;
            else if(that instanceof DriverCategory) {
            }else return false;
            DriverCategory other;
            other=(DriverCategory)that;
            // Every field, including the main flag, must match. Intrinsics.areEqual treats two
            // nulls as equal, so a null categoryId on both sides still compares equal.
            if(!Intrinsics.areEqual(name,other.name)) return false;
            else if(!Intrinsics.areEqual(categoryId,other.categoryId)) return false;
            else if(!Intrinsics.areEqual(legacyDriver,other.legacyDriver)) return false;
            else if(!Intrinsics.areEqual(description,other.description)) return false;
            else if(main!=other.main) return false;
            return true;
        }
        @Override
        public int hashCode() {
            int prime,result;
            prime=31;
            // A 31-based fold in the same field order as equals: result = (((name*31 +
            // categoryId)*31 + legacyDriver)*31 + description)*31 + (main ? 1 : 0). The main flag
            // therefore moves the hash by exactly 1.
            result=name.hashCode();
            result=result*prime+categoryId.hashCode();
            result=result*prime+legacyDriver.hashCode();
            result=result*prime+description.hashCode();
            prime=31;
            result=result*prime+(main?1:0);
            return result;
        }
        @Override
        public String toString() {
            // Prints categoryId under the label driverId, so logs show that key rather than the
            // field name.
            return "Driver(name="+name+", driverId="+categoryId+", legacyDriver="+legacyDriver+", description="+description+", main="+main+')';
        }
    }
    
    /**
     * A category nested under a driver. It keeps the parent's name in driverName and its own id in
     * subDriverId, and findById matches subDriverId rather than categoryId.
     */
    public static final class SubDriverCategory extends Category {
        public final boolean main;
        public final String legacyDriver;
        public final String name;
        public final String description;
        public final CategoryId categoryId;
        public final String driverName;
        public final String legacySubDriver;
        public final CategoryId subDriverId;
        @Override
        public boolean isMain() { return main; }
        @Override
        public String getLegacyDriver() { return legacyDriver; }
        @Override
        public String getName() { return name; }
        @Override
        public String getDescription() { return description; }
        @Override
        public CategoryId getCategoryId() { return categoryId; }
        /**
         * Only name, legacyDriver, driverName and description are checked for null. categoryId,
         * subDriverId and legacySubDriver are stored as given.
         */
        public SubDriverCategory(String name,CategoryId categoryId,String legacyDriver,String driverName,CategoryId subDriverId,String legacySubDriver,String description,boolean main) {
            Intrinsics.checkNotNullParameter(name,"name");
            Intrinsics.checkNotNullParameter(legacyDriver,"legacyDriver");
            Intrinsics.checkNotNullParameter(driverName,"driverName");
            Intrinsics.checkNotNullParameter(description,"description");
            this.name=name;
            this.categoryId=categoryId;
            this.legacyDriver=legacyDriver;
            this.driverName=driverName;
            this.subDriverId=subDriverId;
            this.legacySubDriver=legacySubDriver;
            this.description=description;
            this.main=main;
        }
        @Override
        public boolean equals(Object that) {
            if(that==this) return true;
            else if(that instanceof SubDriverCategory) {
            }else return false;
            SubDriverCategory other;
            other=(SubDriverCategory)that;
            // All eight fields must match, compared null-safely: name, the ids, the legacy values,
            // description, then main.
            if(!Intrinsics.areEqual(name,other.name)) return false;
            else if(!Intrinsics.areEqual(categoryId,other.categoryId)) return false;
            else if(!Intrinsics.areEqual(legacyDriver,other.legacyDriver)) return false;
            else if(!Intrinsics.areEqual(driverName,other.driverName)) return false;
            else if(!Intrinsics.areEqual(subDriverId,other.subDriverId)) return false;
            else if(!Intrinsics.areEqual(legacySubDriver,other.legacySubDriver)) return false;
            else if(!Intrinsics.areEqual(description,other.description)) return false;
            else if(main!=other.main) return false;
            return true;
        }
        @Override
        public int hashCode() {
            int prime,result;
            prime=31;
            result=name.hashCode();
            result=result*prime+categoryId.hashCode();
            result=result*prime+legacyDriver.hashCode();
            result=result*prime+driverName.hashCode();
            result=result*prime+subDriverId.hashCode();
            // legacySubDriver is the one field hashed as 0 when null, so a sub driver without a
            // legacy sub driver still gets a hash.
            result=result*prime+(legacySubDriver==null?0:legacySubDriver.hashCode());
            result=result*prime+description.hashCode();
            prime=31;
            result=result*prime+(main?1:0);
            return result;
        }
        @Override
        public String toString() {
            // As in the driver variant, categoryId is printed as driverId, next to the separate
            // subDriverId.
            return "SubDriver(name="+name+", driverId="+categoryId+", legacyDriver="+legacyDriver+", driverName="+driverName+", subDriverId="+subDriverId+", legacySubDriver="+legacySubDriver+", description="+description+", main="+main+')';
        }
    }
}
