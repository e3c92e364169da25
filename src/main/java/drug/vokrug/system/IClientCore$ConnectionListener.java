package drug.vokrug.system;
